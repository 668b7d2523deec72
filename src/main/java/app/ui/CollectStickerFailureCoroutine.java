/*
 * Suspend lambda run when a sticker collect fails. It flips the sticker's isFavorite flag back and
 * then calls onCollectFailed with the ExceptionResult taken from the failure, if one can be found.
 * create and invoke work as in the success lambda, rebuilding the lambda with the same captured
 * result, callback and sticker and running it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ResumableBlock;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.prop.presenter.StickerPropDetailHelperKt$collectSticker$1$1$2", f = "StickerPropDetailHelper.kt", l = {}, m = "invokeSuspend")
public final class CollectStickerFailureCoroutine extends SuspendLambdaBase implements Function2 {
    public final NewFaceStickerBean sticker;
    public final StickerCallback4 callback;
    public final ResultWrapper7<EffectResult5> result;

    public CollectStickerFailureCoroutine(ResultWrapper7 resultWrapper7, StickerCallback4 stickerCallback4, NewFaceStickerBean newFaceStickerBean, CoroutineContinuation continuation) {
        this.sticker = newFaceStickerBean;
        this.callback = stickerCallback4;
        this.result = resultWrapper7;
        super(2, continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        NewFaceStickerBean newFaceStickerBean = sticker;
        StickerCallback4 stickerCallback4 = callback;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CollectStickerFailureCoroutine(result, stickerCallback4, newFaceStickerBean, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResumableBlock) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StickerPropDetailHelperKt@9b29.collectSticker$1$1$2");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The bean is changed in place, so every holder of this same sticker object sees the flag
        // reverted.
        NewFaceStickerBean newFaceStickerBean2 = this.sticker;
        // Revert the optimistic favorite toggle
        newFaceStickerBean2.isFavorite = !newFaceStickerBean2.isFavorite;
        StickerCallback4 stickerCallback4 = this.callback;
        // The captured result must be a FailedResult; any other wrapper makes this cast throw
        // before the callback runs.
        Throwable cause = ((FailedResult) this.result).error.getCause();
        ExceptionResult exceptionResult = null;
        // Only a StickerException2 cause yields an ExceptionResult. A null cause, or any other
        // type, leaves it null, and null is what onCollectFailed then receives.
        if (cause instanceof StickerException2) {
            StickerException2 stickerException2 = (StickerException2) cause;
            if (stickerException2 != null) {
                exceptionResult = stickerException2.getExceptionResult();
            }
        }
        stickerCallback4.onCollectFailed(newFaceStickerBean2, exceptionResult);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StickerPropDetailHelperKt@9b29.collectSticker$1$1$2");
        return unit;
    }
}
