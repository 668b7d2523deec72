/*
 * Carries the suspended state of nleBuildFontModel. invokeSuspend re-enters
 * TextStickerNleUtilsKt.resolveFontModel with this object as continuation and passes its result
 * back, inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.sticker.core.text.util.TextStickerNleUtilsKt", f = "TextStickerNleUtils.kt", l = 1459, m = "nleBuildFontModel")
public final class NleBuildFontModelContinuation extends ContinuationImpl2 {
    public RestoredTextState isVip;
    public NleTrackContext isVipOrNull;
    public Object size;
    public Object trace;
    public int trace1;

    public NleBuildFontModelContinuation(SuspendContinuation<? super NleBuildFontModelContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TextStickerNleUtilsKt@6f76.nleBuildFontModel$1");
        // The resumed value is stored in trace, while trace1 holds the label whose sign bit marks
        // a resume.
        this.trace = obj;
        this.trace1 |= Integer.MIN_VALUE;
        Object resolveFontModel = TextStickerNleUtilsKt.resolveFontModel(null, null, this);
        TraceSection.end("TextStickerNleUtilsKt@6f76.nleBuildFontModel$1");
        return resolveFontModel;
    }
}
