/*
 * Continuation for the suspending step that fetches a template model by material count. It keeps
 * the last result and label between suspensions, and resuming re-enters component.fetchTemplate
 * with this same object.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.component.OnThisDayTemplateComponent", f = "OnThisDayTemplateComponent.kt", l = {857}, m = "getTemplateModelByMaterialCount")
public final class GetTemplateModelByMaterialCountContinuation extends SuspendContinuationImpl {

    public final CelebrationTemplateApply component;
    public Object result;
    public int label;

    public GetTemplateModelByMaterialCountContinuation(CelebrationTemplateApply component, Continuation<? super GetTemplateModelByMaterialCountContinuation> completion) {
        super((Continuation) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OnThisDayTemplateComponent@dac0.getTemplateModelByMaterialCount$1");
        result = obj;
        // ORing in the sign bit leaves the resume point in the low bits intact; a label of 1
        // becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        // Only this continuation carries state into the call; the other arguments are fixed
        // literals.
        Object model = component.fetchTemplate(false, null, false, this);
        TraceLogger.end("OnThisDayTemplateComponent@dac0.getTemplateModelByMaterialCount$1");
        return model;
    }
}
