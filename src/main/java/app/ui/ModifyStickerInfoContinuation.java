/*
 * Continuation for the suspending sticker-modification step. Its fields keep the component, a
 * sticker, a template model and the last result between suspensions, and resuming re-enters
 * component.applyTemplateSlots with this same object.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.component.OnThisDayTemplateComponent", f = "OnThisDayTemplateComponent.kt", l = {875}, m = "modifyStickerInfo")
public final class ModifyStickerInfoContinuation extends SuspendContinuationImpl {

    public final CelebrationTemplateApply component;
    public CelebrationTemplateApply spilledComponent;
    public Object sticker;
    public NLETemplateModel templateModel;
    public int label;
    public Object result;

    public ModifyStickerInfoContinuation(CelebrationTemplateApply component, Continuation<? super ModifyStickerInfoContinuation> completion) {
        super((Continuation) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OnThisDayTemplateComponent@dac0.modifyStickerInfo$1");
        this.result = obj;
        // The sign bit is added without touching the low bits, so the stored resume point
        // survives; 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The two null arguments are literals; the state the callee resumes from travels in this
        // continuation.
        Object result = component.applyTemplateSlots(null, null, this);
        TraceLogger.end("OnThisDayTemplateComponent@dac0.modifyStickerInfo$1");
        return result;
    }
}
