/*
 * Continuation state for a suspending fetch. On resume it stores the incoming value in result,
 * flags label, and calls fetchResources again on the same source with itself as the continuation,
 * returning whatever that call returns.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.image.resource.ResourceNetworkImpl", f = "EcOperaResNetwork.kt", l = 26, m = "fetchData")
public final class FetchDataContinuation2 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final RemoteResourceSource source;

    public FetchDataContinuation2(RemoteResourceSource source, Continuation<? super FetchDataContinuation2> completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("ResourceNetworkImpl@32a.fetchData$1");
        this.result = obj;
        // Only the sign bit is set; any lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Object __ignore = source.fetchResources(this);
        TraceLogger.end("ResourceNetworkImpl@32a.fetchData$1");
        return __ignore;
    }
}
