/*
 * Holds the paused state of IMSearchEngine.doQuery, whose saved objects fill ten slots plus the
 * long J$0. Resuming records the result, sets label's sign bit and calls doQuery again with four
 * null arguments and this object, inside a trace span.
 */
package app.ui;

@DebugMetadata(
        f = "IMSearchEngine.kt",
        c = "com.ss.android.ugc.aweme.im.search.sdk.impl.IMSearchEngine",
        m = "doQuery",
        l = {116, 118, 133, '\u0087', 151, 153, 172, 174, 189}
)
public final class IMSearchQueryContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public Object L$5;
   public Object L$6;
   public Object L$7;
   public Object L$8;
   public Object L$9;

   public long J$0;
   public Object result;
   public int label;
   // Engine whose doQuery this continuation calls again.
   public final IMSearchEngine owner;

   public IMSearchQueryContinuation(IMSearchEngine imSearchEngine, Continuation continuation) {
      super(continuation);
      this.owner = imSearchEngine;
   }

   @Override
   public final Object invokeSuspend(Object it) {
      TraceLogger.begin("IMSearchEngine@a240.doQuery$1");
      this.result = it;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.doQuery(null, null, null, null, this);
      TraceLogger.end("IMSearchEngine@a240.doQuery$1");
      return outcome;
   }
}
