/*
 * Keeps the state of VideoDetailLoadImpl.requestData while it is suspended. Its fields hold the
 * request parameters, two value holders and a timestamp between suspension points, and label
 * selects where it resumes. invokeSuspend stores the resumed value in tempValue and calls
 * requestData again with this object so it continues from the saved state. The call is wrapped in
 * a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.recommend.video.VideoDetailLoadImpl;
import com.ss.android.ugc.aweme.ecommerce.mall.service.video.VideoDetailRequestParams;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.mall.recommend.video.VideoDetailLoadImpl", f = "VideoDetailLoadImpl.kt", l = {165}, m = "requestData")
public final class RequestDataContinuation extends ContinuationImpl2 {
    public VideoDetailRequestParams requestParams;
    public ValueHolder requestRef;
    public ValueHolder resultRef;
    public long timestamp;
    public Object tempValue;
    public int label;
    public final VideoDetailLoadImpl outer;

    public RequestDataContinuation(VideoDetailLoadImpl videoDetailLoadImpl, SuspendContinuation<? super RequestDataContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.outer = videoDetailLoadImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("VideoDetailLoadImpl@ad2f.requestData$1");
        this.tempValue = obj;
        // sign bit marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        Object requestData = this.outer.requestData(null, this);
        TraceSection.end("VideoDetailLoadImpl@ad2f.requestData$1");
        return requestData;
    }
}
