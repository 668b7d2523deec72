/*
 * Decides whether one performance event is sent, and sends it if so. Each sample key is sampled
 * once: the first call draws a random number against the configured rate and caches the outcome,
 * and later calls with that key reuse it. A sampled event gets a default name, a timestamp and
 * common params and goes to the live event reporter; an event that is not sampled only logs a
 * warning.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.PcsMonitorEnableApplogSetting;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.PcsMonitorSampleConfigSetting;

import java.util.Map;

public final class PerfReportUtil {
  public static void reportPerf(PerfReporter4 reporter, String viewName, String linkId, String eventName, Map<String, Object> params,
      Map<String, Object> metrics, Map<String, String> extra, double sampleRate) {
    String sampleKey = reporter.getSampleKey(viewName, linkId);
    boolean cached = reporter.getSampleCache().containsKey(sampleKey);
    boolean sampled = false;
    if (cached) {
      Boolean cachedResult = reporter.getSampleCache().get(sampleKey);
      // A key cached as null counts as not reportable and only logs a warning.
      if (cachedResult == null) {
        Logger26.warn("IPcsPerfReporter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("can't report: viewName=").append(viewName)
            .append(" linkId=").append(linkId).append(" eventName=").append(eventName)));
        return;
      }

      sampled = cachedResult;
    } else {
      // The rate comes from the sample setting for this key, which is also given the event's own
      // rate.
      double sampleConfig = PcsMonitorSampleConfigSetting.INSTANCE.getSampleConfig(sampleKey, sampleRate);
      // With a rate of 0.25, a draw of 0.2 samples the key and a draw of 0.3 does not.
      if (RandomSource2.Default.nextDouble(0.0D, 1.0D) <= sampleConfig) {
        sampled = true;
      }
      // Both true and false are cached, so a key refused once stays refused as long as the cache
      // keeps it.
      reporter.getSampleCache().put(sampleKey, sampled);
    }

    if (sampled) {
      // Sets name only when the caller gave none, so an explicit name wins over the view name.
      if (LiveUtilsKt.isNotTrue(params.containsKey("name"))) {
        params.put("name", viewName);
      }

      // These writes change the caller's extra map.
      extra.put("time_stamp_milli", String.valueOf(System.currentTimeMillis()));
      extra.putAll(LiveUtilsKt.stringifyValues(CommonParamsHelper2.getCommonParams()));
      // The applog setting picks the event type: when it is on, the TEA-and-Slardar type is used,
      // and otherwise the Slardar-only type.
      LiveEventReporter.reportLiveEvent(eventName, params, metrics, extra, PcsMonitorEnableApplogSetting.INSTANCE.getValue() ? EventType7.EVENT_TYPE_TEA_AND_SLARDAR_LOG : EventType7.EVENT_TYPE_SLARDAR_LOG);
      return;
    }

    Logger26.warn("IPcsPerfReporter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("can't report: viewName=").append(viewName)
        .append(" linkId=").append(linkId).append(" eventName=").append(eventName)));
  }
}
