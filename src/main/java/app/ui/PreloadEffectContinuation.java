/*
 * Continuation frame for StickerEffectViewModel.preloadEffect that saves one reference, the label
 * and the result. invokeSuspend marks the frame as resumed and then re-enters preloadEffect with
 * it.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {768}, m = "preloadEffect")
public final class PreloadEffectContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final StickerEffectViewModel this$0;

    public PreloadEffectContinuation(StickerEffectViewModel stickerEffectViewModel, Continuation<? super PreloadEffectContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("StickerEffectViewModel@d809.preloadEffect$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The tracer section opened above closes after preloadEffect returns, whether the call
        // finished or suspended again.
        Object preloadResult = this.this$0.preloadEffect(0L, null, null, this);
        MethodTracer.end("StickerEffectViewModel@d809.preloadEffect$1");
        return preloadResult;
    }
}
