/*
 * Reports a landing-message preload as an event whose parameters give the preload type and, for
 * one traffic code, the traffic source. invoke copies the reporter with create and runs
 * invokeSuspend, which fills an ordered map and sends it through the sender from ServiceLocator.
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
   c = "com.ss.android.ugc.aweme.im.b2c.landing.mob.IMLandingMsgPreloadCacheAnalytics$reportPreloadLandingMsg$1"
)
public final class PreloadLandingMsgReporter extends SuspendLambda implements Function2 {
   public final PreloadType preloadType;
   // Nullable numeric code; only the value 2 turns into a parameter.
   public final Integer trafficType;

   public PreloadLandingMsgReporter( PreloadType preloadType,  Integer trafficType, Continuation<? super PreloadLandingMsgReporter> completion) {
      super(2, (Continuation) completion);
      this.preloadType = preloadType;
      this.trafficType = trafficType;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // New instance with the same preload type and traffic code, bound to the passed completion.
      return (Continuation)(new PreloadLandingMsgReporter(this.preloadType, this.trafficType, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((PreloadLandingMsgReporter)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("IMLandingMsgPreloadCacheAnalytics@7454.reportPreloadLandingMsg$1");
      ContinuationStart.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      // Insertion order puts preload_type before traffic_type.
      HashMap<String, String> params = new LinkedHashMap<>();
      PreloadType type = this.preloadType;
      Integer traffic = this.trafficType;
      if (type != null) {
         // The parameter value is whatever getKey returns for the type.
         params.put("preload_type", type.getKey());
      }

      // Traced: traffic 2 gives traffic_type=ads_traffic; traffic 5 or null leaves traffic_type
      // out, so the event may carry only preload_type or no parameters at all.
      if (traffic != null) {
         Integer boxedTraffic = BoxingUtils.boxInt(traffic);
         if (boxedTraffic != null) {
            // Traffic type 2 is reported as ads traffic
            if (boxedTraffic.intValue() == 2) {
               params.put("traffic_type", "ads_traffic");
            } else {
               // Any code other than 2 adds no parameter.
               boxedTraffic.intValue();
            }
         }
      }

      // Sent even when the map ends up empty.
      ServiceLocator.instance.getEventSender().sendEvent("im_preload_landing_message", params);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("IMLandingMsgPreloadCacheAnalytics@7454.reportPreloadLandingMsg$1");
      return unit;
   }
}
