/*
 * A callback that, on each trigger, launches InboxOnChangeContinuation for the held inbox fragment
 * on the main dispatcher. The event argument is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2;

public final class InboxFragmentLoadTrigger implements PrivacyCallback2 {
    public final InboxFragmentV2 fragment;

    public InboxFragmentLoadTrigger(InboxFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTrigger(Object event) {
        AppCoroutineDispatcher mainDispatcher = CoroutineDispatchers.mainDispatcher;
        // The coroutine runs in EmptyCoroutineScope with MainDispatcherHolder.dispatcher, so it is
        // bound to no fragment lifecycle and the work is done on the main thread.
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, MainDispatcherHolder.dispatcher, null, new InboxOnChangeContinuation(fragment, null), 2);
    }
}
