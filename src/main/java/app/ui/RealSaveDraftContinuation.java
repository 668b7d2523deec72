/*
 * Holds the resume state for TextToImageExitController.realSaveDraft. invokeSuspend records the
 * incoming result, marks label and calls realSaveDraft again with this object, all inside a trace
 * span.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/** Continuation of TextToImageExitController.realSaveDraft. */
@_0myo(c = "com.ss.android.ugc.gamora.editor.exit.TextToImageExitController", f = "TextToImageExitController.kt", l = 314, m = "realSaveDraft")
public final class RealSaveDraftContinuation extends _03Yr {

    public boolean flag;
    public Object result;
    public int label;
    public final TextToImageExitController controller;

    /**
     * The completion goes to the superclass, and the controller is kept for the call back into it.
     */
    public RealSaveDraftContinuation(TextToImageExitController controller, _03KS<? super RealSaveDraftContinuation> completion) {
        super((_03KS) completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String traceName = "TextToImageExitController@5a6.realSaveDraft$1";
        TraceLogger.begin(traceName);
        this.result = result;
        // 最高位标记续体从挂起点恢复
        this.label = this.label | 0x80000000;
        // Passes false and this object; the returned value is given back unchanged after the trace
        // span closes.
        Object outcome = controller.realSaveDraft(false, this);
        TraceLogger.end(traceName);
        return outcome;
    }
}
