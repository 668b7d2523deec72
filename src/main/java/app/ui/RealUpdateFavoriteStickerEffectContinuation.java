/*
 * Keeps the paused state of realUpdateFavoriteStickerEffect on StickerEffectDataSourceNew: a
 * LiveEffect and a boolean local are kept here, and invokeSuspend re-enters the method with this
 * frame after recording the resume value and flagging label.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 603, m = "realUpdateFavoriteStickerEffect")
public final class RealUpdateFavoriteStickerEffectContinuation extends ContinuationImpl2 {
    public final StickerEffectDataSourceNew dataSource;
    public LiveEffect spilledEffect;
    /**
     * Boolean local kept as a primitive across the pause.
     */
    public boolean spilledFlag;
    public Object result;
    public int label;

    public RealUpdateFavoriteStickerEffectContinuation(StickerEffectDataSourceNew stickerEffectDataSourceNew, CoroutineContinuation<? super RealUpdateFavoriteStickerEffectContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSourceNew@a057.realUpdateFavoriteStickerEffect$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // The method restores spilledEffect and spilledFlag from this frame and continues. Its
        // return is the final value or the suspension marker.
        Object returnValue = this.dataSource.realUpdateFavoriteStickerEffect(null, false, this);
        TraceSection.endSimple("StickerEffectDataSourceNew@a057.realUpdateFavoriteStickerEffect$1");
        return returnValue;
    }
}
