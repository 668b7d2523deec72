/*
 * Continuation that carries InspirationComponent's suspending inspiration-data fetch across
 * suspensions; its fields hold the fetch's saved values and step label. Each resume records the
 * incoming result in data and re-enters fetchInspirationData with this object, inside a
 * TraceLogger span.
 */
package app.ui;

@CoroutineDebugInfo(className = "com.ss.android.ugc.aweme.image.inspiration.data.ImageInspirationDataComponent", fileName = "ImageInspirationDataComponent.kt", lines = {296, 299, 317}, methodName = "getInspirationData")
public final class GetInspirationDataContinuation extends ContinuationImpl2 {
    public EditEntrance previousEntrance;
    public Object inspirationData;
    public Object cachedPaths;
    public Object pathsResult;
    public Object state;
    public long timestamp;
    public Object data;
    public int label;
    public final InspirationComponent component;

    public GetInspirationDataContinuation(InspirationComponent inspirationComponent, Continuation<? super GetInspirationDataContinuation> continuation) {
        super((Continuation) continuation);
        this.component = inspirationComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageInspirationDataComponent@4ae1.getInspirationData$1");
        this.data = obj;
        // Sets the sign bit of label so the re-entered fetch can tell it is resuming with this
        // continuation rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object res = component.fetchInspirationData(false, null, this);
        TraceLogger.end("ImageInspirationDataComponent@4ae1.getInspirationData$1");
        return res;
    }
}
