package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

import Y.AgS280S0100000_14;

@_0myo(
   c = "com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.actions.ManageActionKt$updateEnable$1$invokeSuspend$$inlined$map$1$2",
   f = "ManageAction.kt",
   l = 223,
   m = "emit"
)
public final class ManageActionEmitContinuation extends _03Yr {
   public Object result;
   public int label;
   public final AgS280S0100000_14 collector;

   public ManageActionEmitContinuation(AgS280S0100000_14 collector, _03KS completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("ManageActionKt@6ea2.updateEnable$1$invokeSuspend$$inlined$map$1$2$1");
      this.result = outcome;
      // Setting the sign bit of label marks this call as a resume. emit is then re-entered with a
      // null value and this continuation.
      this.label |= Integer.MIN_VALUE;
      outcome = this.collector.emit(null, this);
      TraceLogger.end("ManageActionKt@6ea2.updateEnable$1$invokeSuspend$$inlined$map$1$2$1");
      return outcome;
   }
}
