/*
 * Coroutine body that reports one finished duration measurement for a PerfTracingEvent and picks
 * the route by the event's source. For SLARDAR it converts the category, metric and extra maps of
 * the BaseParams to JSON, adds load_time to the metric, and passes all three to the impl's
 * jsonEventSender. For TEA it may drop the event by sampling, then merges everything into one flat
 * map of strings for the impl's teaEventSender. Both paths add extra_id only when the event has
 * one.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.perfmonitor.impl.duration.DurationPerfMonImpl;
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMHitSampleDetector;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@Debug2(
   c = "com.ss.android.ugc.aweme.im.common.perfmonitor.impl.duration.DurationPerfMonImpl$endTracing$2",
   f = "DurationPerfMonImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DurationPerfMonEndTracingCoroutine extends SuspendLambda implements Function2 {
   // create passes these captured values to each new instance, so every run reports the same
   // event, params and time.
   public final String tag;
   public final BaseParams params;
   public final long loadTime;
   public final PerfTracingEvent tracingInfo;
   public final DurationPerfMonImpl perfMonImpl;

   public DurationPerfMonEndTracingCoroutine(PerfTracingEvent tracingInfo, DurationPerfMonImpl perfMonImpl, BaseParams params, long loadTime, String tag, Continuation<? super DurationPerfMonEndTracingCoroutine> completion) {
      super(2, (Continuation) completion);
      this.tracingInfo = tracingInfo;
      this.perfMonImpl = perfMonImpl;
      this.params = params;
      this.loadTime = loadTime;
      this.tag = tag;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new DurationPerfMonEndTracingCoroutine(this.tracingInfo, this.perfMonImpl, this.params, this.loadTime, this.tag, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance bound to the new completion and runs its body at once; the body
      // has no suspension point, so it returns Unit directly.
      return ((DurationPerfMonEndTracingCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         TraceLogger.begin("DurationPerfMonImpl@715c.endTracing$2");
         CoroutineIntrinsics.getCoroutineSuspended();
         // Rethrows if the coroutine was resumed with a failure, so nothing is sent in that case.
         ResultUtils.throwOnFailure(result);
         switch (this.tracingInfo.source) {
         case SLARDAR: {
            DurationPerfMonImpl impl = this.perfMonImpl;
            PerfTracingEvent event = this.tracingInfo;
            BaseParams baseParams = this.params;
            long time = this.loadTime;
            JSONObject category = DurationPerfMonImpl.toJson(baseParams.category);
            JSONObject metric = DurationPerfMonImpl.toJson(baseParams.metric);
            // load_time is added to the metric JSON only; category and extra keep just their
            // converted entries.
            metric.put("load_time", time);
            JSONObject extra = DurationPerfMonImpl.toJson(baseParams.extra);
            if (TextChecks.isNotEmpty(event.extraId)) {
               extra.put("extra_id", event.extraId);
            }
            impl.jsonEventSender.send(event.name, category, metric, extra);
            break;
         }
         case TEA: {
            DurationPerfMonImpl impl = this.perfMonImpl;
            PerfTracingEvent event = this.tracingInfo;
            BaseParams baseParams = this.params;
            long time = this.loadTime;
            // Sampled events are only sent when the detector reports a hit.
            if (event.getSampleRate() < 1.0F) {
               IMHitSampleDetector detector = HitSampleDetectorHolder.detector.getValue();
               // A missing detector means no sampling and the event is sent; with a rate of 1.0 or
               // more the detector is never asked.
               if (detector != null && !detector.isHitSample(event.name, event.getSampleRate())) {
                  break;
               }
            }
            Pair[] pairs = new Pair[1];
            Long boxedTime = time;
            pairs[0] = new Pair<>("load_time", boxedTime);
            Map map = MapBuilders.mutableMapOf(pairs);
            // Later maps overwrite earlier keys, so a load_time key in category, metric or extra
            // replaces the measured time, and extra wins over metric, which wins over category.
            map.putAll(baseParams.category);
            map.putAll(baseParams.metric);
            map.putAll(baseParams.extra);
            if (TextChecks.isNotEmpty(event.extraId)) {
               map.put("extra_id", event.extraId);
            }
            HashMap stringMap = new LinkedHashMap<>(MapCapacityUtils.mapCapacity(map.size()));
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
               // Each value becomes its toString text, and a null value throws
               // NullPointerException here. Example: load_time 350L is sent as "350".
               stringMap.put(entry.getKey(), entry.getValue().toString());
            }
            impl.teaEventSender.sendEvent(event.name, stringMap);
            break;
         }
         default:
            // Reached only for a source that is neither SLARDAR nor TEA.
            throw new NoWhenBranchException();
         }

         Unit unit = Unit.INSTANCE;
         TraceLogger.end("DurationPerfMonImpl@715c.endTracing$2");
         return unit;
      } catch (Throwable throwable) {
         // Any throwable, checked or not, propagates unchanged through rethrow.
         throw rethrow(throwable);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
