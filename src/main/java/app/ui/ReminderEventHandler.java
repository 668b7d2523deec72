/*
 * Listener that, on any result, launches a RestrictionChangeAction for the host option on the main
 * dispatcher within the global coroutine scope.
 */
package app.ui;

public final class ReminderEventHandler implements InboxEventListener {
    public final BasePrivacyOption host;

    public ReminderEventHandler(BasePrivacyOption option) {
        this.host = option;
    }

    @Override
    public final void onResult(Object o) {
        GlobalCoroutineScope scope = GlobalCoroutineScope.INSTANCE;
        DefaultDispatcher defaultDispatcher = CoroutineDispatcherHolder.DEFAULT;
        // The result object is not passed on; the action gets only the host and null.
        CoroutineLauncher.launch(
                scope,
                MainDispatcherHolder.DISPATCHER,
                null,
                new RestrictionChangeAction(host, null),
                2
        );
    }
}
