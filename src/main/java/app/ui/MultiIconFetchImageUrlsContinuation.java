/*
 * Continuation state for fetching image URLs. On resume it records the value in result, sets
 * label's sign bit, and calls loadBitmaps on the same loader with two null arguments and itself,
 * returning that call's result.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.android.livesdk.widget.multiImageview.loader.MultiIconLoadHelper", f = "MultiIconLoadHelper.kt", l = 75, m = "fetchImageUrls")
public final class MultiIconFetchImageUrlsContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final MultiIconLoader loader;

    public MultiIconFetchImageUrlsContinuation(MultiIconLoader loader, Continuation<? super MultiIconFetchImageUrlsContinuation> completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("MultiIconLoadHelper@8f7e.fetchImageUrls$1");
        this.result = obj;
        // Only the top bit changes here; the remaining bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        Object __ignore = loader.loadBitmaps(null, null, this);
        TraceLogger.end("MultiIconLoadHelper@8f7e.fetchImageUrls$1");
        return __ignore;
    }
}
