/*
 * A suspend lambda that looks up the last recorded effect use for the author of an EffectRootData.
 * create binds a fresh copy of it to a new completion, and invoke builds that copy and runs it at
 * once with Unit. invokeSuspend never pauses: it queries EffectRecordRepository and returns the
 * record, or null when the data is null or the lookup throws, so callers must allow a null result.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(
   fileName = "BillboardImageEffectHelper.kt",
   lines = {},
   methodName = "invokeSuspend",
   className = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.utils.BillboardImageEffectHelper$cancelEffect$lastUseEffectRecord$1"
)
public final class CancelEffectRecordLambda extends SuspendLambda implements Function2 {

   public final BillboardEffectApplier helper;
   public final EffectRootData data;


   public CancelEffectRecordLambda(BillboardEffectApplier helper, EffectRootData data, Continuation completion) {
      // Arity 2 matches Function2: the coroutine scope is the first argument and the completion
      // the second.
      super(2, completion);
      this.helper = helper;
      this.data = data;
   }

   public final Continuation create(Object value, Continuation completion) {
      BillboardEffectApplier helper = this.helper;
      EffectRootData data = this.data;
      // Each run gets its own instance carrying the same helper and data, so one lambda object can
      // be launched more than once.
      return (Continuation)(new CancelEffectRecordLambda(helper, data, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      // The scope argument is ignored; only the completion is carried into the new instance.
      return ((CancelEffectRecordLambda)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      TraceSection.begin("BillboardImageEffectHelper@3558.cancelEffect$lastUseEffectRecord$1");
      CoroutineSingletons.getCoroutineSuspended();
      // If the coroutine was started with a failed result, this rethrows it before any lookup
      // happens.
      ResultUtils.throwOnFailure(result);
      UseEffectRecord record = null;

      try {
         EffectRootData data = this.data;
         String authorId = null;
         // With null data the author id stays null and is still passed to the repository.
         if(data != null) {
            authorId = data.authorId;
         }

         record = EffectRecordRepository.getBillboard(authorId);
      } catch (Throwable ignored) {
         // a failed lookup leaves the record null
      }

      // Because the catch swallows every Throwable, this end call is reached even when the lookup
      // fails.
      TraceSection.end("BillboardImageEffectHelper@3558.cancelEffect$lastUseEffectRecord$1");
      return record;
   }
}
