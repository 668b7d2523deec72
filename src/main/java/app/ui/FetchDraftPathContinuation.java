/*
 * Continuation object for EffectUploader.fetchDraftPath2MobileEffect; its fields keep the effect,
 * draft path, last resume result and label between suspensions.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect;

@CoroutineDebugInfo(
   f = "MobileEffectUtils.kt",
   l = {44, 50},
   m = "fetchDraftPath2MobileEffect",
   c = "com.ss.android.ugc.gamora.recorder.sticker.templateeffect.mobileeffect.MobileEffectUtilsKt"
)
public final class FetchDraftPathContinuation extends SuspendContinuationImpl {
   public MobileEffect effect;
   public Object draftPath;
   public Object suspendResult;
   public int labelState;

   public FetchDraftPathContinuation(Continuation<? super FetchDraftPathContinuation> completion) {
      super((Continuation)completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MobileEffectUtilsKt@d72a.fetchDraftPath2MobileEffect$1");
      suspendResult = result;
      // Setting the sign bit of labelState flags the following call as a resume of this
      // continuation, not a fresh call, which is why null arguments are passed.
      labelState |= Integer.MIN_VALUE;
      Object outcome = EffectUploader.fetchDraftPath2MobileEffect(null, null, this);
      TraceLogger.end("MobileEffectUtilsKt@d72a.fetchDraftPath2MobileEffect$1");
      return outcome;
   }
}
