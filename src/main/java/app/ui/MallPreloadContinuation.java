/*
 * A resume object for the suspend function preloadForMixMall. When it is resumed, it stores the
 * resume value and flags the label. It then calls preloadForMixMall again with false and with
 * itself, and returns whatever that call returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.preload.MallPreloadHelper", f = "MallPreloadHelper.kt", l = {62}, m = "preloadForMixMall")
public final class MallPreloadContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AwemeBookmarkItem MallPreloadHelper;

    public MallPreloadContinuation(AwemeBookmarkItem awemeBookmarkItem, Continuation<? super MallPreloadContinuation> completion) {
        super((Continuation) completion);
        this.MallPreloadHelper = awemeBookmarkItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MallPreloadHelper@1069.preloadForMixMall$1");
        this.result = obj;
        // Sets the sign bit to flag a resume. For example, label 1 becomes 0x80000001, which the
        // re-entered function can test to find this object.
        this.label |= Integer.MIN_VALUE;
        // The result may be the suspended marker or the final value; either way it is passed
        // straight back up.
        Object preloadForMixMall = this.MallPreloadHelper.preloadForMixMall(false, this);
        TraceSection.end("MallPreloadHelper@1069.preloadForMixMall$1");
        return preloadForMixMall;
    }
}
