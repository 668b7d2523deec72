/*
 * Continuation whose resumption calls RemoteFetcherProxy.sendRequest with itself. A suspended
 * marker from that call is passed straight back; any other value is wrapped with Result2.box
 * before return. The trace section is closed on both paths.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.im.core.client.proxy.RemoteFetcherProxy", f = "RemoteFetcherProxy.kt", l = {39}, m = "decodeResponse-0E7RQCE")
public final class DecodeResponseContinuation extends SuspendContinuationImpl {
    public final RemoteFetcherProxy fetcher;
    public Object result;
    public int label;

    public DecodeResponseContinuation(RemoteFetcherProxy fetcher, CoroutineContinuation<? super DecodeResponseContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("RemoteFetcherProxy@739e.decodeResponse$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object object = fetcher.sendRequest(null, null, this);
        if (object == CoroutineMarkers.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("RemoteFetcherProxy@739e.decodeResponse$1");
            return object;
        }
        // Boxing only the immediate value keeps the suspended marker recognisable to the caller.
        Result2 box = Result2.box(object);
        TraceLogger.end("RemoteFetcherProxy@739e.decodeResponse$1");
        return box;
    }
}
