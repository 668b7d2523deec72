/*
 * Keeps the state of VideoDetailLoadImpl.preloadDetail while it is suspended. Its fields hold the
 * method's locals between suspension points, such as the request parameters, a load-state holder
 * and a mutex, and label selects where it resumes. invokeSuspend stores the resumed value in
 * tempValue, because the re-entry call has no other argument carrying it. It then calls
 * preloadDetail with this same object so it continues from the saved fields, wrapped in a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.recommend.video.VideoDetailLoadImpl;
import com.ss.android.ugc.aweme.ecommerce.mall.service.video.VideoDetailRequestParams;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.mall.recommend.video.VideoDetailLoadImpl", f = "VideoDetailLoadImpl.kt", l = {199, 96}, m = "preloadDetail")
public final class PreloadDetailContinuation extends ContinuationImpl2 {
    public VideoDetailRequestParams requestParams;
    public Object pending;
    public VideoDetailLoadImpl loadImpl;
    public ValueHolder loadState;
    public Mutex2 mutex;
    public Object mutexOwner;
    public Object tempValue;
    public int label;
    public final VideoDetailLoadImpl outer;

    public PreloadDetailContinuation(VideoDetailLoadImpl videoDetailLoadImpl, SuspendContinuation<? super PreloadDetailContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.outer = videoDetailLoadImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("VideoDetailLoadImpl@ad2f.preloadDetail$1");
        this.tempValue = obj;
        // sign bit marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        Object preloadDetail = this.outer.preloadDetail(null, false, null, this);
        TraceSection.end("VideoDetailLoadImpl@ad2f.preloadDetail$1");
        return preloadDetail;
    }
}
