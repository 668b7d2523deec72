/*
 * Continuation object for ActiveContactsLoader.fetch. It holds two slots, L$0 and L$1, the last
 * result and a label, and on resumption it calls fetch again with itself, wrapping that call in a
 * trace section.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.inbox.skylight.plat.processor.activitystatus.SkylightActivityStatusModule", f = "SkylightActivityStatusModule.kt", l = {174,
        98}, m = "fetch")
public final class FetchContinuation6 extends _03Yr {
   public Object L$0;
   public _0nDh L$1;
   public Object result;
   public int label;
   public final ActiveContactsLoader this$0;

   public FetchContinuation6(ActiveContactsLoader module, _03KS<? super FetchContinuation6> continuation) {
      super((_03KS) continuation);
      this.this$0 = module;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("SkylightActivityStatusModule@7da9.fetch$1");
      this.result = value;
      // Setting the top bit of label marks this as a resumed call, so fetch can continue from its
      // saved label instead of starting over.
      this.label |= 0x80000000;
      Object outcome = this.this$0.fetch(null, this);
      TraceLogger.end("SkylightActivityStatusModule@7da9.fetch$1");
      return outcome;
   }
}
