/*
 * Suspend lambda whose body dismisses ScreenShotFeedbackService's dialog: invoke makes a new
 * instance through create, tied to the supplied completion, and runs it with Unit; invokeSuspend
 * rethrows a failed result and otherwise calls safelyDismissDialogIfNeed, returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFeedbackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendTask;

@CoroutineDebugInfo(
    f = "ScreenShotFeedbackService.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFeedbackService$openFeedbackPage$1$2"
)
@SuppressWarnings("unchecked")
public final class FeedbackPageDismissAction extends SuspendLambdaBase implements Function2 {
    public final ScreenShotFeedbackService service;

    public FeedbackPageDismissAction(ScreenShotFeedbackService service, CoroutineContinuation<? super FeedbackPageDismissAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.service = service;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        // Only the service is captured, so the copy needs nothing but it and the new completion.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new FeedbackPageDismissAction(this.service, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 reaches create but is ignored there, so each call behaves the same whatever value it
        // carries.
        return ((SuspendTask) (Object) create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ScreenShotFeedbackService@5b9a.openFeedbackPage$1$2");
        CoroutineIntrinsics.suspendedMarker();
        // Throws on a failed result, so the dialog is left alone in that case.
        ResultUtils.throwOnFailure(result);
        this.service.safelyDismissDialogIfNeed();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ScreenShotFeedbackService@5b9a.openFeedbackPage$1$2");
        return unit;
    }
}
