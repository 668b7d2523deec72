/*
 * A process-wide concurrent map where SearchAdMeasurementHandler registers items by key and
 * DrawAdReporterImpl looks them up.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GeneralMeasurementCache {
   public static final Map<MeasurementKey, Aweme> awemeByKey = new ConcurrentHashMap<>();
}
