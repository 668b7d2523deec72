/*
 * Carries the suspended state of nleRestoreTextMotionModel. invokeSuspend re-enters
 * TextStickerNleUtilsKt.resolveMotionModel with this object as continuation and returns its result
 * inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.sticker.core.text.util.TextStickerNleUtilsKt", f = "TextStickerNleUtils.kt", l = 1517, m = "nleRestoreTextMotionModel")
public final class NleRestoreTextMotionModelContinuation extends ContinuationImpl2 {
    /**
     * Value kept across the suspension for when the function continues.
     */
    public Object motionResult;
    public Object result;
    public int view;

    public NleRestoreTextMotionModelContinuation(SuspendContinuation<? super NleRestoreTextMotionModelContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TextStickerNleUtilsKt@6f76.nleRestoreTextMotionModel$1");
        this.result = obj;
        // The int field view is the label; its sign bit marks a resume.
        this.view |= Integer.MIN_VALUE;
        Object resolveMotionModel = TextStickerNleUtilsKt.resolveMotionModel(null, null, null, this);
        TraceSection.end("TextStickerNleUtilsKt@6f76.nleRestoreTextMotionModel$1");
        return resolveMotionModel;
    }
}
