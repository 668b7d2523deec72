/*
 * Reports the outcome of reading landing messages from a preload cache as a one-shot event. A
 * caller builds the reporter with three optional values. invoke copies it via create and runs
 * invokeSuspend, which puts only the present values into an ordered map and sends it through the
 * sender held by ServiceLocator.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "IMLandingMsgPerfAnalytics.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.aweme.im.b2c.landing.mob.IMLandingMsgPreloadCacheAnalytics$reportGetCacheLandingMsg$1"
)
public final class CacheLandingMsgReporter extends SuspendLambda implements Function2 {
   public final PreloadType preloadType;
   public final String failReason;
   public final String trafficType;

   // Any of the three values may be null; null ones are left out of the event.
   public CacheLandingMsgReporter( PreloadType preloadType,  String failReason,  String trafficType, Continuation<? super CacheLandingMsgReporter> completion) {
      super(2, (Continuation) completion);
      this.preloadType = preloadType;
      this.failReason = failReason;
      this.trafficType = trafficType;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Builds a fresh reporter with the same captured values, so each invocation runs with its
      // own completion; the value argument is ignored.
      return (Continuation)(new CacheLandingMsgReporter(this.preloadType, this.failReason, this.trafficType, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p2 must be a Continuation or the cast fails; the fresh copy runs at once with Unit as its
      // starting result.
      return ((CacheLandingMsgReporter)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("IMLandingMsgPreloadCacheAnalytics@7454.reportGetCacheLandingMsg$1");
      ContinuationStart.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      // LinkedHashMap keeps keys in insertion order: preload_type, then fail_reason, then
      // traffic_type.
      HashMap<String, String> params = new LinkedHashMap<>();
      PreloadType type = this.preloadType;
      String reason = this.failReason;
      String traffic = this.trafficType;
      if (type != null) {
         params.put("preload_type", type.getKey());
      }

      // An empty reason is dropped as well as a null one, while traffic_type below is kept even
      // when empty; e.g. a null type, reason "" and traffic "x" give {traffic_type=x}.
      if (reason != null && reason.length() > 0) {
         params.put("fail_reason", reason);
      }

      if (traffic != null) {
         params.put("traffic_type", traffic);
      }

      // The sender is looked up here at run time rather than captured in the constructor.
      ServiceLocator.instance.getEventSender().sendEvent("im_get_landing_message_preloading_cache_result", params);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("IMLandingMsgPreloadCacheAnalytics@7454.reportGetCacheLandingMsg$1");
      return unit;
   }
}
