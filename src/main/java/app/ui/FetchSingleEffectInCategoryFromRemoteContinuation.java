/*
 * Resume frame for fetchSingleEffectInCategoryFromRemote on EffectRepository3. label records which
 * of the method's pause points to continue from, and invokeSuspend re-enters the method with this
 * frame after storing the resume value and flagging label.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSource", f = "StickerEffectDataSource.kt", l = {317, 323}, m = "fetchSingleEffectInCategoryFromRemote")
public final class FetchSingleEffectInCategoryFromRemoteContinuation extends ContinuationImpl2 {
    public final EffectRepository3 dataSource;
    // LiveEffect local saved before a pause and read back on resume.
    public LiveEffect spilledEffect;
    public Object result;
    public int label;

    public FetchSingleEffectInCategoryFromRemoteContinuation(EffectRepository3 effectRepository3, CoroutineContinuation<? super FetchSingleEffectInCategoryFromRemoteContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = effectRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSource@9f2.fetchSingleEffectInCategoryFromRemote$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // Re-entry with this frame lets the method restore spilledEffect and jump to the saved
        // step. It returns the final value or the suspension marker.
        Object returnValue = this.dataSource.fetchSingleEffectInCategoryFromRemote(null, null, this);
        TraceSection.endSimple("StickerEffectDataSource@9f2.fetchSingleEffectInCategoryFromRemote$1");
        return returnValue;
    }
}
