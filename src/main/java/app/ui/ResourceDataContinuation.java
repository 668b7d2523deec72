/*
 * Continuation state for loading resource data. On resume it stores the value in data, sets
 * label's sign bit, and re-enters fetchResources with a zero argument and itself, returning what
 * that call returns.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.image.resource.EcOperationResourceManager", f = "EcOperationResourceManager.kt", l = 66, m = "getResourceData")
public final class ResourceDataContinuation extends ContinuationImpl2 {
    public long startTime;
    public Object data;
    public int label;
    public final ResourceFetcher3 resourceFetcher;

    public ResourceDataContinuation(ResourceFetcher3 resourceFetcher, Continuation<? super ResourceDataContinuation> completion) {
        super(completion);
        this.resourceFetcher = resourceFetcher;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcOperationResourceManager@eeae.getResourceData$1");
        this.data = obj;
        // Setting the sign bit leaves the other bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        Object __ignore = resourceFetcher.fetchResources(0L, this);
        TraceLogger.end("EcOperationResourceManager@eeae.getResourceData$1");
        return __ignore;
    }
}
