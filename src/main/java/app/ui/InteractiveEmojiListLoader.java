/*
 * A page source for an interactive emoji list. Refresh and load-more each launch a coroutine on a
 * fresh IO-dispatcher scope, passing along the manager and the caller's continuation.
 */
package app.ui;

public final class InteractiveEmojiListLoader extends BasePageSource {
    public final InteractiveEmojiManager manager;

    @Override
    public void onRefresh(Continuation continuation) {
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new InteractiveEmojiRefreshTask(continuation, manager, null), 3);
    }

    public InteractiveEmojiListLoader(InteractiveEmojiManager manager, ListConfig3 config) {
        super(config);
        this.manager = manager;
    }

    @Override
    public void onLoadMore(Continuation continuation, Object cursor) {
        // The cursor must be a Number, and its value becomes a long offset. A non-number cursor
        // throws ClassCastException.
        long offset = ((Number) cursor).longValue();
        // This task takes the manager first and the continuation second, the opposite of
        // InteractiveEmojiRefreshTask.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new InteractiveEmojiLoadMoreTask(manager, continuation, offset, null), 3);
    }
}
