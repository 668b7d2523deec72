/*
 * Holds the suspended state of ScreenShotFeedbackService.addDogfoodFlowParameters between
 * resumptions: invokeSuspend stores the incoming value in result, marks label and calls that
 * method again with this frame as its continuation, returning whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFeedbackService;
import com.ss.android.ugc.aweme.service.IDogfoodFeedbackService;

@CoroutineDebugInfo(
    f = "ScreenShotFeedbackService.kt",
    l = 187,
    m = "addDogfoodFlowParameters",
    c = "com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFeedbackService"
)
@SuppressWarnings("unchecked")
public final class AddDogfoodParamsContinuation extends ContinuationFrame {
    public Object L$0;
    public IDogfoodFeedbackService L$1;
    public Object result;
    public int label;
    public final ScreenShotFeedbackService service;

    public AddDogfoodParamsContinuation(ScreenShotFeedbackService service, CoroutineContinuation<? super AddDogfoodParamsContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("ScreenShotFeedbackService@5b9a.addDogfoodFlowParameters$1");
        this.result = value;
        // Sets only the sign bit; whatever the lower bits of label hold is left unchanged for the
        // service method to read.
        this.label |= Integer.MIN_VALUE;
        // All four ordinary arguments are null, so only this frame's fields carry data into the
        // re-entered call.
        Object addDogfoodFlowParameters = this.service.addDogfoodFlowParameters(null, null, null, null, this);
        TraceLogger.end("ScreenShotFeedbackService@5b9a.addDogfoodFlowParameters$1");
        return addDogfoodFlowParameters;
    }
}
