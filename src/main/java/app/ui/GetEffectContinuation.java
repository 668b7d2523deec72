/*
 * Saved state for StickerEffectViewModel.getEffect across its suspension points: two ints, three
 * references and a LiveEffect. invokeSuspend records the incoming result, flags the frame as
 * resumed and calls getEffect with itself.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {598, 600, 605, 611, 617, 621}, m = "getEffect")
public final class GetEffectContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public LiveEffect L$3;
    public int label;
    public Object result;
    public final StickerEffectViewModel this$0;

    public GetEffectContinuation(StickerEffectViewModel stickerEffectViewModel, Continuation<? super GetEffectContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("StickerEffectViewModel@d809.getEffect$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // getEffect's return value is handed back unchanged after the tracer section closes; it is
        // the coroutine suspension marker if getEffect suspends again.
        Object effect = this.this$0.getEffect(null, null, null, this);
        MethodTracer.end("StickerEffectViewModel@d809.getEffect$1");
        return effect;
    }
}
