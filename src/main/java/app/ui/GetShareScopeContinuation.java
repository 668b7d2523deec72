/*
 * Continuation object for ShareHandler3.getShareScope. When resumed, it saves the incoming value,
 * flags its label, and calls getShareScope again with itself inside trace begin and end markers,
 * so the suspended call picks up its saved state.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
   c = "com.ss.android.ugc.aweme.share.viewmodel.ShareActionHelper",
   f = "ShareActionHelper.kt",
   l = 235,
   m = "getShareScope"
)
public final class GetShareScopeContinuation extends _03Yr {
   public Object result;
   public int label;
   public final ShareHandler3 helper;

   public GetShareScopeContinuation(ShareHandler3 helper, _03KS<? super GetShareScopeContinuation> completion) {
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ShareActionHelper@b7c.getShareScope$1");
      this.result = result;
      // The sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      // The four ordinary arguments are null because a resumed call takes its state from this
      // continuation, not from them.
      Object outcome = this.helper.getShareScope(null, null, null, null, this);
      TraceLogger.end("ShareActionHelper@b7c.getShareScope$1");
      return outcome;
   }
}
