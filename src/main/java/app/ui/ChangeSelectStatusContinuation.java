/*
 * Kotlin coroutine body that refreshes the inbox page state from the container's computed status.
 * invoke builds a fresh instance through create and runs invokeSuspend at once; the body has no
 * suspension point, so it finishes in that single call. It asks the container for the status page
 * that matches computeStatus and, only when both that state and the view model exist, passes the
 * state to updateState. The trace begin and end calls wrap the work under one fixed tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2ViewModel;
import com.ss.android.ugc.aweme.inbox.v2.container.InboxPageWidgetContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: InboxPageWidgetContainer.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.v2.container.InboxPageWidgetContainer$changeSelectStatusForItem$2", f = "InboxPageWidgetContainer.kt", l = {}, m = "invokeSuspend")
public final class ChangeSelectStatusContinuation extends SuspendLambda implements Function2 {
    public final InboxPageWidgetContainer container;

    public ChangeSelectStatusContinuation(InboxPageWidgetContainer container, Continuation<? super ChangeSelectStatusContinuation> completion) {
        super(2, completion);
        this.container = container;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("InboxPageWidgetContainer@c98.changeSelectStatusForItem$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A resume with a failure is rethrown here, before any state is read.
        ResultUtils.throwOnFailure($result);
        InboxPageWidgetContainer inboxPageWidgetContainer = this.container;
        // When getStatusPage returns null, the view model is left unchanged.
        SelectionState widgetState = inboxPageWidgetContainer.getStatusPage(inboxPageWidgetContainer.computeStatus());
        if (widgetState != null) {
            InboxFragmentV2ViewModel viewModel = this.container.getViewModel();
            if (viewModel != null) {
                viewModel.updateState(widgetState);
            }
        }
        Unit it = Unit.INSTANCE;
        TraceLogger.end("InboxPageWidgetContainer@c98.changeSelectStatusForItem$2");
        return it;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create returns a new instance bound to the same container and the given completion.
        return (Continuation<Unit>) (Continuation) new ChangeSelectStatusContinuation(this.container, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ChangeSelectStatusContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
