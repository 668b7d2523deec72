/*
 * A coroutine body that packs an optional error code and message, together with a draft's creative
 * model and shoot info, into a Bundle. It then opens AIPlaygroundBaseScene on the given activity.
 * invoke builds a fresh copy through create with the same four captured values and runs
 * invokeSuspend once. The body has no suspension points, so it finishes in a single pass. Start
 * and end trace markers bracket the work but are not in a try/finally, so an exception part way
 * through leaves the end marker unwritten.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.epaigctask.EditorProAIGCServiceImpl$onAIPlaygroundAsyncTaskClicked$1$2$1",
   f = "EditorProAIGCServiceImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AIPlaygroundErrorCoroutine extends SuspendLambda implements Function2<CoroutineScope2, Continuation<? super Unit>, Object> {
   public final Integer errorCode;
   public final String errorMessage;
   public final AwemeDraft draft;
   public final Activity activity;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("EditorProAIGCServiceImpl@dfdd.onAIPlaygroundAsyncTaskClicked$1$2$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      // Rethrows at once if the incoming result holds a failure, before any bundle work starts.
      ResultUtils.throwOnFailure($result);
      Bundle bundle = new Bundle();
      Integer errorCode = this.errorCode;
      // A null code or message leaves its key out of the bundle instead of storing a placeholder
      // value.
      if (errorCode != null) {
         bundle.putInt("extra_ai_playground_error_code", errorCode);
      }

      String errorMessage = this.errorMessage;
      if (errorMessage != null) {
         ViewUtils5.putString("extra_ai_playground_error_msg", errorMessage, bundle);
      }

      AwemeDraft draft = this.draft;
      // Rebuilds creativeInfo on the draft's own model before the model is written into the
      // bundle, so the bundle carries fresh info. This changes the draft object itself, not a
      // copy.
      draft.creativeModel.creativeInfo = draft.buildCreativeInfo();

      CreativeModelUtils.putCreativeModelIntoBundle(bundle, this.draft.creativeModel);
      ViewUtils5.putString("shoot_way", this.draft.shootInfo.shootWay, bundle);
      ViewUtils5.putString("shoot_from", this.draft.shootInfo.shootFrom, bundle);
      ViewUtils5.putString("extra_ai_playground_create_from", "in_app_push", bundle);
      bundle.putBoolean("extra_keep_original_creation_id", true);
      SceneLauncher.openCreativeScene(this.activity, bundle, "AIPlaygroundBaseScene", null, null, null, 56);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("EditorProAIGCServiceImpl@dfdd.onAIPlaygroundAsyncTaskClicked$1$2$1");
      return unit;
   }

   @Override
   public final Object invoke(CoroutineScope2 scope, Continuation<? super Unit> completion) {
      return ((AIPlaygroundErrorCoroutine) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new AIPlaygroundErrorCoroutine(this.errorCode, this.errorMessage, this.draft, this.activity, (Continuation) completion);
   }

   // The arity of 2 passed to the superclass matches the two arguments of Function2 (scope and
   // continuation).
   public AIPlaygroundErrorCoroutine(Integer errorCode, String errorMessage, AwemeDraft draft, Activity activity, Continuation<? super AIPlaygroundErrorCoroutine> completion) {
      super(2, (Continuation) completion);
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
      this.draft = draft;
      this.activity = activity;
   }
}
