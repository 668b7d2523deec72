/*
 * Keeps process-wide concurrent maps from measurement keys to feed items. DrawAdMeasurementHandler
 * fills awemeByKey and DrawAdReporterImpl reads it back.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActiveMeasurementCache {
   public static final Map<MeasurementKey, Aweme> awemeByKey = new ConcurrentHashMap<>();
   public static final Map<String, ConcurrentHashMap<MeasurementKey, Aweme>> awemeByScope = new ConcurrentHashMap<>();
}
