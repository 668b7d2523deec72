/*
 * One-parameter suspend lambda whose body notifies the notice view's bridge that data changed from
 * the relation-button source, then returns false. invoke builds a fresh instance bound to the same
 * view through create, then runs its body directly with Unit. The body has no suspension point, so
 * it completes in that one call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.ContinuationImpl;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.notification.view.template.NoticeTemplateRightView$bindNotice$3$2",
        f = "NoticeTemplateRightView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NoticeBindContinuation extends SuspendLambda implements Function1 {

    @Override
    public final Continuation<Unit> create(
            Continuation<?> completion
    ) {

        // A new instance per call keeps each invocation's continuation separate from this template
        // instance.
        NoticeBindContinuation suspendLambda =
                new NoticeBindContinuation(this.noticeView, (Continuation) completion);

        return (Continuation<Unit>) (Continuation) suspendLambda;
    }

    @Override
    public Object invoke(Object object) {
        Object result = ((ContinuationImpl) (Object) this.create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The matching end marker runs only when the body finishes normally.
        TraceLogger.begin("NoticeTemplateRightView@96c2.bindNotice$3$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried by the resumed result, before any notification is sent.
        ResultUtils.throwOnFailure(result);
        NoticeListHost bridge = noticeView.getMBridge();
        // When no bridge is attached, nothing is notified, but the lambda still returns false.
        if (bridge != null) {
            bridge.onDataChanged(EnterSource.RELATION_BUTTON);
        }
        Boolean handled = false;
        TraceLogger.end("NoticeTemplateRightView@96c2.bindNotice$3$2");
        return handled;
    }

    public NoticeBindContinuation(
            RightNoticeView noticeView,
            Continuation<? super NoticeBindContinuation> continuation
    ) {
        // Arity 1 matches the single completion argument taken by invoke.
        super(1, (Continuation)continuation);
        this.noticeView = noticeView;
    }

    public final RightNoticeView noticeView;
}
