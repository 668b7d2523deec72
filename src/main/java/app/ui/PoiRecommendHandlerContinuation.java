/*
 * Kotlin coroutine continuation for processRequest on the fetcher. It keeps two request slots
 * across suspension, stores the resume value, sets the sign bit of label and calls processRequest
 * again with itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.creator.chain.PoiCreatorRecommendHandler", f = "PoiCreatorRecommendHandler.kt", l = 26, m = "processRequest")
public final class PoiRecommendHandlerContinuation extends SuspendContinuationImpl {
   /**
    * Request slots that persist across suspension; this class never reads them itself.
    */
   public CreatorSearchRequest L$0;
   public CreatorSearchRequest L$1;
   public int label;
   public Object result;
   public final InfluencerRecommendFetcher handler;

   public PoiRecommendHandlerContinuation(InfluencerRecommendFetcher fetcher, Continuation<? super PoiRecommendHandlerContinuation> continuation) {
      super((Continuation) continuation);
      handler = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiCreatorRecommendHandler@7302.processRequest$1");
        result = obj;
        // The sign bit marks a resume while the lower bits keep the current state.
        label |= Integer.MIN_VALUE;
        Object outcome = handler.processRequest(null, this);
        TraceLogger.end("PoiCreatorRecommendHandler@7302.processRequest$1");
        return outcome;
   }
}
