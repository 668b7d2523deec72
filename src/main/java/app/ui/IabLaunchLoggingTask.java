/*
 * Reports a captured JSON payload as a business exception under the tag iab_ai_banner_show_failed.
 * create copies the payload into a new instance, and invoke runs it with Unit. invokeSuspend
 * serializes the payload with GsonHelper and hands the JSON to Npth.reportBizException.
 */
package app.ui;

import com.bytedance.crash.Npth;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.loadingformat.ui.IABEfficiencyComponentsModule$launchLoggingTask$1",
   f = "IABEfficiencyComponentsModule.kt",
   l = {},
   m = "invokeSuspend"
)
public final class IabLaunchLoggingTask extends SuspendLambda implements Function2 {
   public final JSONObject payload;

   public IabLaunchLoggingTask(JSONObject payload, Continuation<? super IabLaunchLoggingTask> completion) {
      super(2, (Continuation)completion);
      this.payload = payload;
   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new IabLaunchLoggingTask(this.payload, (Continuation)completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((IabLaunchLoggingTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("IABEfficiencyComponentsModule@88f6.launchLoggingTask$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure($result);

      try {
         GsonHelper helper = GsonHelper.INSTANCE;
         JSONObject payload = this.payload;
         helper.getClass();
         String json = GsonHelper.toJson(payload);
         // The JSON is sent twice, once as the Throwable's message and once as its own argument,
         // along with an empty map and true.
         Npth.reportBizException("iab_ai_banner_show_failed", new Throwable(json), json, MapUtilsKt.emptyMap(), true);
      } catch (Exception e) {
         ErrorReporter.report(e);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("IABEfficiencyComponentsModule@88f6.launchLoggingTask$1");
      return unit;
   }
}
