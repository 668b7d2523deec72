/*
 * Kotlin coroutine body that recomputes the inbox page status and pushes the matching state into
 * the view model. Its steps match ChangeSelectStatusContinuation; only the trace tag differs.
 * invoke creates a fresh instance and runs invokeSuspend at once, and the body never suspends, so
 * it completes in that one call. When the status has no page or there is no view model, nothing is
 * updated.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2ViewModel;
import com.ss.android.ugc.aweme.inbox.v2.container.InboxPageWidgetContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: InboxPageWidgetContainer.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.v2.container.InboxPageWidgetContainer$disableSelectWhenExecutingBatchAction$1", f = "InboxPageWidgetContainer.kt", l = {}, m = "invokeSuspend")
public final class DisableSelectContinuation extends SuspendLambda implements Function2 {
    public final InboxPageWidgetContainer container;

    public DisableSelectContinuation(InboxPageWidgetContainer container, Continuation<? super DisableSelectContinuation> completion) {
        super(2, completion);
        this.container = container;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("InboxPageWidgetContainer@c98.disableSelectWhenExecutingBatchAction$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A resume with a failure is rethrown before the container is touched.
        ResultUtils.throwOnFailure($result);
        InboxPageWidgetContainer inboxPageWidgetContainer = this.container;
        // The status is computed fresh on each run, so the state reflects the container at this
        // moment.
        SelectionState widgetState = inboxPageWidgetContainer.getStatusPage(inboxPageWidgetContainer.computeStatus());
        if (widgetState != null) {
            InboxFragmentV2ViewModel viewModel = this.container.getViewModel();
            if (viewModel != null) {
                viewModel.updateState(widgetState);
            }
        }
        Unit it = Unit.INSTANCE;
        TraceLogger.end("InboxPageWidgetContainer@c98.disableSelectWhenExecutingBatchAction$1");
        return it;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create returns a new instance bound to the same container and the given completion.
        return (Continuation<Unit>) (Continuation) new DisableSelectContinuation(this.container, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DisableSelectContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
