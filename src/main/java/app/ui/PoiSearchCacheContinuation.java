/*
 * Suspended state for PoiSearchFetcher.handelResponse, keeping two value slots and a result holder
 * between suspensions. Resumption calls handelResponse again with this object as the first
 * argument and null for the other three.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.search.PoiSearchCacheResponseHandler", f = "PoiSearchCacheResponseHandler.kt", l = {101, 66, 75, 83}, m = "handelResponse")
public final class PoiSearchCacheContinuation extends ContinuationImpl {
    public Object firstValue;
    public Object secondValue;
    public PoiSearchResultHolder resultHolder;
    public final PoiSearchFetcher fetcher;

    public PoiSearchCacheContinuation(PoiSearchFetcher poiSearchFetcher, Continuation<? super PoiSearchCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.fetcher = poiSearchFetcher;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiSearchCacheResponseHandler@c11c.handelResponse$1");
        // The resumed value is stored first, because the re-entered call gets only this object to
        // read it from.
        this.result = obj;
        // Sets the sign bit of label without touching its lower bits.
        this.label |= Integer.MIN_VALUE;
        Object objHandelResponse = this.fetcher.handelResponse(this, null, null, null);
        TraceLogger.end("PoiSearchCacheResponseHandler@c11c.handelResponse$1");
        return objHandelResponse;
    }
}
