/*
 * Continuation object for ActiveContactsLoader.filter. It keeps slots for a _0nDh and a loader,
 * the last result and a label, and on resumption it calls filter again with itself inside a trace
 * section.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.inbox.skylight.plat.processor.activitystatus.SkylightActivityStatusModule", f = "SkylightActivityStatusModule.kt", l = 174, m = "filter")
public final class FilterContinuation5 extends _03Yr {
   public _0nDh L$0;
   public ActiveContactsLoader L$1;
   public Object result;
   public int label;
   public final ActiveContactsLoader this$0;

   public FilterContinuation5(ActiveContactsLoader module, _03KS<? super FilterContinuation5> continuation) {
      super((_03KS) continuation);
      this.this$0 = module;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("SkylightActivityStatusModule@7da9.filter$1");
      this.result = value;
      // Setting the top bit of label tells filter this is a resumed call, so it continues from the
      // saved label rather than starting fresh.
      this.label |= 0x80000000;
      Object outcome = this.this$0.filter(this);
      TraceLogger.end("SkylightActivityStatusModule@7da9.filter$1");
      return outcome;
   }
}
