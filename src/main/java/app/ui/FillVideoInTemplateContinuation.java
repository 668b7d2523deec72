/*
 * Continuation for the suspending fill-video-in-template step. Its fields hold a spilled value,
 * the forceFill flag and a template model between suspensions, and resuming re-enters
 * component.generatePreviewModel with this same object.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.component.OnThisDayTemplateComponent", f = "OnThisDayTemplateComponent.kt", l = {294, 390}, m = "fillVideoInTemplate")
public final class FillVideoInTemplateContinuation extends SuspendContinuationImpl {

    public final CelebrationTemplateApply component;
    public Object spilled;
    public boolean forceFill;
    public NLETemplateModel templateModel;
    public int label;

    public FillVideoInTemplateContinuation(CelebrationTemplateApply component, Continuation<? super FillVideoInTemplateContinuation> completion) {
        super((Continuation) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OnThisDayTemplateComponent@dac0.fillVideoInTemplate$1");
        this.spilled = obj;
        // Setting the sign bit keeps the low bits of label, the resume point, unchanged; for
        // example 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // This continuation goes in as the last argument, so the callee picks up the state saved
        // here; the two false arguments are fixed literals.
        Object model = component.generatePreviewModel(false, false, this);
        TraceLogger.end("OnThisDayTemplateComponent@dac0.fillVideoInTemplate$1");
        return model;
    }
}
