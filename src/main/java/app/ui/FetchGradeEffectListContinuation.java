/*
 * Holds the suspended state of StickerEffectViewModel.fetchGradeEffectList, which is one
 * LiveEffect plus label and result. On resumption it re-enters fetchGradeEffectList with itself as
 * the continuation.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {938}, m = "fetchGradeEffectList")
public final class FetchGradeEffectListContinuation extends ContinuationImpl {
    // The LiveEffect kept across the suspension.
    public LiveEffect L$0;
    public int label;
    public Object result;
    public final StickerEffectViewModel this$0;

    public FetchGradeEffectListContinuation(StickerEffectViewModel stickerEffectViewModel, Continuation<? super FetchGradeEffectListContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("StickerEffectViewModel@d809.fetchGradeEffectList$1");
        this.result = obj;
        // OR-ing Integer.MIN_VALUE into label tells fetchGradeEffectList that this call resumes
        // this frame.
        this.label |= Integer.MIN_VALUE;
        Object effectList = this.this$0.fetchGradeEffectList(null, this);
        MethodTracer.end("StickerEffectViewModel@d809.fetchGradeEffectList$1");
        return effectList;
    }
}
