/*
 * Continuation object for ShareHandler3.hasShareScope. When resumed, it saves the incoming value,
 * flags its label, and calls hasShareScope again with itself inside trace begin and end markers,
 * so the suspended call can continue.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
   c = "com.ss.android.ugc.aweme.share.viewmodel.ShareActionHelper",
   f = "ShareActionHelper.kt",
   l = 151,
   m = "hasShareScope"
)
public final class HasShareScopeContinuation extends _03Yr {
   public ShareContext4 shareContext;
   public Object result;
   public int label;
   public final ShareHandler3 helper;

   public HasShareScopeContinuation(ShareHandler3 helper, _03KS<? super HasShareScopeContinuation> completion) {
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ShareActionHelper@b7c.hasShareScope$1");
      this.result = result;
      // The sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      // Both ordinary arguments are null because resumed state lives in this continuation.
      Object outcome = this.helper.hasShareScope(null, null, this);
      TraceLogger.end("ShareActionHelper@b7c.hasShareScope$1");
      return outcome;
   }
}
