/*
 * Keeps the resume state for TextToImageExitController.realSaveDraftWithNewCreationId in public
 * fields, including an edit model and a dialog. invokeSuspend stores the result, marks state and
 * calls that method again with this object inside a trace span.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper;

import X._03KS;
import X._03Yr;
import X._0myo;

/** Continuation of TextToImageExitController.realSaveDraftWithNewCreationId. */
@_0myo(c = "com.ss.android.ugc.gamora.editor.exit.TextToImageExitController", f = "TextToImageExitController.kt", l = 348, m = "realSaveDraftWithNewCreationId")
public final class RealSaveDraftWithNewIdContinuation extends _03Yr {

    public Object arg0;
    public Object arg1;
    public Object arg2;
    public VideoPublishEditModel editModel;
    public CreativeDialogWrapper dialog;
    public Object result;
    /**
     * Set the same way as label in RealSaveDraftContinuation; its top bit is set on each
     * invokeSuspend call.
     */
    public int state;
    public final TextToImageExitController controller;

    /**
     * The completion goes to the superclass; controller is the object called back into.
     */
    public RealSaveDraftWithNewIdContinuation(TextToImageExitController controller, _03KS<? super RealSaveDraftWithNewIdContinuation> completion) {
        super((_03KS) completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String traceName = "TextToImageExitController@5a6.realSaveDraftWithNewCreationId$1";
        TraceLogger.begin(traceName);
        this.result = result;
        // 最高位标记续体从挂起点恢复
        this.state |= 0x80000000;
        // Calls again with false and this object; the outcome is returned unchanged once the trace
        // span ends.
        Object outcome = controller.realSaveDraftWithNewCreationId(false, this);
        TraceLogger.end(traceName);
        return outcome;
    }
}
