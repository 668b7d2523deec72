/*
 * Keeps the state of VideoDetailLoadImpl.loadDetail while it is suspended. Its fields hold locals
 * between suspension points, and label selects where it resumes. invokeSuspend stores the resumed
 * value in tempValue, because the re-entry call has no other argument carrying it. It then calls
 * loadDetail with this same object so the method continues from the saved fields, all inside a
 * trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.recommend.video.VideoDetailLoadImpl;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.mall.recommend.video.VideoDetailLoadImpl", f = "VideoDetailLoadImpl.kt", l = {116, 117}, m = "loadDetail")
public final class LoadDetailContinuation extends ContinuationImpl2 {
    public Object detailResult;
    public Object cache;
    public VideoDetailLoadImpl loadImpl;
    public Object sourceValue;
    public Object tempValue;
    public int label;
    public final VideoDetailLoadImpl outer;

    public LoadDetailContinuation(VideoDetailLoadImpl videoDetailLoadImpl, SuspendContinuation<? super LoadDetailContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.outer = videoDetailLoadImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("VideoDetailLoadImpl@ad2f.loadDetail$1");
        this.tempValue = obj;
        // sign bit marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        Object loadDetail = this.outer.loadDetail(null, this);
        TraceSection.end("VideoDetailLoadImpl@ad2f.loadDetail$1");
        return loadDetail;
    }
}
