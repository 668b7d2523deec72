/*
 * Suspend lambda that reports a successful sticker collect to the callback, together with a flag
 * telling where the result came from. create builds a fresh instance for a new continuation that
 * carries the same captured result, callback and sticker. invoke creates that instance and runs it
 * at once with Unit as its input.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ResumableBlock;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.prop.presenter.StickerPropDetailHelperKt$collectSticker$1$1$1", f = "StickerPropDetailHelper.kt", l = {}, m = "invokeSuspend")
public final class CollectStickerCoroutine extends SuspendLambdaBase implements Function2 {
    public final StickerCallback4 callback;
    public final NewFaceStickerBean sticker;
    public final ResultWrapper7<EffectResult5> result;

    public CollectStickerCoroutine(ResultWrapper7 resultWrapper7, StickerCallback4 stickerCallback4, NewFaceStickerBean newFaceStickerBean, CoroutineContinuation continuation) {
        this.callback = stickerCallback4;
        this.sticker = newFaceStickerBean;
        this.result = resultWrapper7;
        super(2, continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        StickerCallback4 stickerCallback4 = callback;
        NewFaceStickerBean newFaceStickerBean = sticker;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CollectStickerCoroutine(result, stickerCallback4, newFaceStickerBean, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResumableBlock) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StickerPropDetailHelperKt@9b29.collectSticker$1$1$1");
        // The suspension marker is fetched but not used, because the body never suspends.
        SuspendIntrinsics.getCoroutineSuspended();
        // If the resumed value holds a failure, it is rethrown here and the callback is never
        // reached.
        ResultUtils.throwOnFailure(result);
        // The flag is true when the result's source is anything other than DataSourceEnum.Net, and
        // false only for a network result.
        this.callback.onCollectSuccess(this.sticker, MutationUtils.sourceOf(this.result.value) != DataSourceEnum.Net);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StickerPropDetailHelperKt@9b29.collectSticker$1$1$1");
        return unit;
    }
}
