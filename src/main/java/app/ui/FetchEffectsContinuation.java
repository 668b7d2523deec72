/*
 * State holder for a suspended fetchEffects call on TextEffectBeanMerger. When resumed, it stores
 * the incoming value, flags itself as resumed in label, and re-enters fetchEffects with itself as
 * the continuation, with trace markers around the call.
 */
package app.ui;

/**
 * 特效获取续体
 */
@SuspendDebugInfo(c = "com.ss.android.ugc.gamora.editor.sticker.read.TTSFetchEffectAbilityFactory$getTTSFetchEffectAbility$1", f = "TTSFetchEffectAbilityFactory.kt", l = 47, m = "fetchEffectsOnlyCategory")
public final class FetchEffectsContinuation extends SuspendContinuationImpl {
    public Object data;
    public Object result;
    public int label;
    public final TextEffectBeanMerger merger;

    /**
     * 构造函数
     * @param merger 文本效果Bean合并器
     * @param continuation 协程续体
     */
    public FetchEffectsContinuation(TextEffectBeanMerger merger, ContinuationHandle continuation) {
        super((ContinuationHandle) continuation);
        this.merger = merger;
    }

    @Override public final Object invokeSuspend(Object dataArg) {
        TraceLogger.begin("TTSFetchEffectAbilityFactory@5b45.getTTSFetchEffectAbility$1$fetchEffectsOnlyCategory$1");
        this.result = dataArg;
        // Setting the sign bit flags the resumption while leaving the low bits, which hold the
        // state, unchanged; e.g. label 1 becomes 0x80000001.
        this.label = this.label | Integer.MIN_VALUE;
        Object result = this.merger.fetchEffects(this, null);
        TraceLogger.end("TTSFetchEffectAbilityFactory@5b45.getTTSFetchEffectAbility$1$fetchEffectsOnlyCategory$1");
        return result;
    }
}
