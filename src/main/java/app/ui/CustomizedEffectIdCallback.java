/*
 * Converts the outcome of a customized effect id request into a CropResult2 and resumes the
 * awaiting continuation with it, on success and failure alike. Both results carry the time elapsed
 * since startTime.
 */
package app.ui;

import com.ss.ugc.effectplatform.model.net.GetCustomizedEffectIDData;

public final class CustomizedEffectIdCallback implements FetchCallback7 {
    /**
     * Wall-clock millis taken before the request was sent. For example, a start of 1200 and a
     * reply at 1450 give 250.
     */
    public final long startTime;
    public final Continuation<CropResult2<String>> continuation;

    public CustomizedEffectIdCallback(long startTime, SafeResumeContinuation continuation) {
        super();
        this.startTime = startTime;
        this.continuation = continuation;
    }

    @Override
    public final void preProcess(Object response) {
    }

    @Override
    public final void onSuccess(Object data) {
        GetCustomizedEffectIDData resp = (GetCustomizedEffectIDData) data;
        CropResult2<String> result2 = new CropResult2<>(true, resp.getEffect_id(), 0, null, System.currentTimeMillis() - this.startTime, null, 44);
        Continuation<CropResult2<String>> target = this.continuation;
        Result2.constructor_impl(result2);
        target.resumeWith(result2);
    }

    @Override
    public final void onFail(Object data, EffectException2 error) {
        ToolsLog.error("ALEX", error.exception);
        // A failure resumes normally rather than throwing: the result carries false, no id, and
        // the error code and message.
        CropResult2<String> result2 = new CropResult2<>(false, null, error.errorCode, error.message, System.currentTimeMillis() - this.startTime, null, 34);
        Continuation<CropResult2<String>> target = this.continuation;
        Result2.constructor_impl(result2);
        // Unlike the id-only callback, this one resumes without checking whether the continuation
        // is still active.
        target.resumeWith(result2);
    }
}
