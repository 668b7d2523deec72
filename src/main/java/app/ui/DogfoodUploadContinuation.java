/*
 * Holds the suspended state of ScreenShotFeedbackService.dogfoodUploadFlow: invokeSuspend records
 * the resumed value in result, sets the sign bit of label and re-enters dogfoodUploadFlow with
 * this frame as the continuation, returning that call's result directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFeedbackService;
import com.ss.android.ugc.aweme.service.UploadResponse;

@CoroutineDebugInfo(
    f = "ScreenShotFeedbackService.kt",
    l = {
        283, 286, 288, 290
    },
    m = "dogfoodUploadFlow",
    c = "com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFeedbackService"
)
@SuppressWarnings("unchecked")
public final class DogfoodUploadContinuation extends ContinuationFrame {
    public Object L$0;
    public UploadResponse L$1;
    public Object result;
    public int label;
    public final ScreenShotFeedbackService service;

    public DogfoodUploadContinuation(ScreenShotFeedbackService service, CoroutineContinuation<? super DogfoodUploadContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("ScreenShotFeedbackService@5b9a.dogfoodUploadFlow$1");
        this.result = value;
        // Only the sign bit changes; the lower bits of label keep whatever the service method
        // stored there.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so this frame is the only data passed in.
        Object dogfoodUploadFlow = this.service.dogfoodUploadFlow(null, this);
        TraceLogger.end("ScreenShotFeedbackService@5b9a.dogfoodUploadFlow$1");
        return dogfoodUploadFlow;
    }
}
