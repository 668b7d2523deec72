/*
 * Coroutine body that delivers a photo-mode boosted feedback response to a callback. create copies
 * the callback and response into a new instance for the given continuation. invoke runs that copy
 * at once, so the callback fires within a single call between the trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.profile.business.photo.text.photoboost.PhotoModeBoostedFeedbackResponse;

import coroutines.SuspendStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.profile.business.photo.text.photoboost.PhotoBoostFeedbackManager$requestView$1$1", f = "PhotoBoostFeedbackManager.kt", l = {}, m = "invokeSuspend")
public final class PhotoBoostFeedbackContinuation extends CoroutineLambda implements Function2 {
    public final Function1<PhotoModeBoostedFeedbackResponse, Unit> callback;
    public final PhotoModeBoostedFeedbackResponse response;

    public PhotoBoostFeedbackContinuation(Function1<? super PhotoModeBoostedFeedbackResponse, Unit> callback, PhotoModeBoostedFeedbackResponse response, CoroutineContinuation<? super PhotoBoostFeedbackContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        // The wildcard callback type is narrowed by a cast so it fits the field; the callback only
        // ever receives the stored response.
        this.callback = (Function1<PhotoModeBoostedFeedbackResponse, Unit>) callback;
        this.response = response;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PhotoBoostFeedbackContinuation(callback, response, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object cs, Object continuation) {
        return ((SuspendStep) (Object) create(cs, (CoroutineContinuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PhotoBoostFeedbackManager@3864.requestView$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The response is passed as captured, with no null check; if the callback throws, the
        // trace end below is skipped.
        callback.invoke(response);
        TraceLogger.end("PhotoBoostFeedbackManager@3864.requestView$1$1");
        return Unit.INSTANCE;
    }
}
