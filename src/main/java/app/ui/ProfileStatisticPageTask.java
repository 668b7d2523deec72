/*
 * Forwards a captured timestamp to ProfileApiAdvanceRequestHelper.reportPageData when run as a
 * coroutine. The constructor stores the helper and the timestamp. create copies both into a new
 * instance with the new completion, and invoke runs that copy's invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.profile.business.profile.ui.helper.ProfileApiAdvanceRequestHelper$statisticPageData$1",
   f = "ProfileApiAdvanceRequestHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ProfileStatisticPageTask extends SuspendLambda implements Function2 {
   public final ProfileApiAdvanceRequestHelper helper;
   // Kept as a primitive long until invokeSuspend boxes it.
   public final long timestamp;

   public ProfileStatisticPageTask(ProfileApiAdvanceRequestHelper helper, long timestamp, Continuation<? super ProfileStatisticPageTask> completion) {
      super(2, (Continuation)completion);
      this.helper = helper;
      this.timestamp = timestamp;
   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new ProfileStatisticPageTask(this.helper, this.timestamp, (Continuation)completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ProfileStatisticPageTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ProfileApiAdvanceRequestHelper@5c8a.statisticPageData$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure($result);
      // The long is boxed before the call; the other two arguments are fixed at null and false.
      this.helper.reportPageData(Boxing.boxLong(this.timestamp), null, false);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ProfileApiAdvanceRequestHelper@5c8a.statisticPageData$1");
      return unit;
   }
}
