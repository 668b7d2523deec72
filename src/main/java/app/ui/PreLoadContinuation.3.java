/*
 * Serves as the continuation for the suspend function ShareStreakUtil.preLoad. It keeps a
 * StreakShareInfo and the last result across a suspension point. invokeSuspend re-enters preLoad
 * with this object so the function resumes where it stopped.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakShareInfo;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.streak.impl.pet.share.ShareStreakUtil",
   f = "StreakShareUtil.kt",
   l = {137},
   m = "preLoad"
)
public final class PreLoadContinuation extends SuspendContinuationImpl {
   public StreakShareInfo shareInfo;
   public Object result;
   public int labelFlags;

   public final ShareStreakUtil shareStreakUtil;

   public PreLoadContinuation(ShareStreakUtil shareStreakUtil, CoroutineCallback<? super PreLoadContinuation> continuation) {
      super((CoroutineCallback) continuation);
      this.shareStreakUtil = shareStreakUtil;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("ShareStreakUtil@bf84.preLoad$1");
      // The resumed value is stored first so that preLoad can read it once it is re-entered.
      this.result = outcome;
      // sign bit marks a resumed call for the suspend state machine
      this.labelFlags |= -2147483648;
      // Returns preLoad's final value, or the suspension marker if preLoad suspends again.
      Object value = this.shareStreakUtil.preLoad(null, null, this);
      TraceLogger.end("ShareStreakUtil@bf84.preLoad$1");
      return value;
   }
}
