/*
 * Records cover-extraction telemetry. Each log method takes the current wall-clock time, builds a
 * key-value map from its arguments and passes it to reportEvent as a named MonitorEvent.
 * reportEvent wraps the event in a ReportEventCoroutine launched through CoroutineLauncher on
 * CoroutineScopes.DEFAULT. The same values are also written to the CoverRefactor log tag: at error
 * level for exceptions, info level for summaries and saved files, and debug level for everything
 * else.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class CoverExtractionMonitor {
    public static final int ZERO_VALUE = 0;

    public static void reportEvent(MonitorEvent monitorEvent) {
        // All seven log methods route their events through this single call, so they share one
        // dispatch path and scope.
        CoroutineLauncher.launch(CoroutineScopes.DEFAULT, null, null, new ReportEventCoroutine(monitorEvent, null), 3);
    }

    public static void logBitmapGenerated(int width, int height, long sizeBytes, String strategy) {
        // The timestamp is read before the map is built, so the event time is the moment the call
        // began.
        long currentTimeMillis = System.currentTimeMillis();
        Pair[] pairArr = new Pair[5];
        pairArr[0] = new Pair<>("width", Integer.valueOf(width));
        pairArr[1] = new Pair<>("height", Integer.valueOf(height));
        pairArr[2] = new Pair<>("sizeBytes", Long.valueOf(sizeBytes));
        // Integer division truncates: 1536 bytes give sizeKB 1, and any size under 1024 bytes
        // gives 0.
        long sizeKb = sizeBytes / 1024;
        pairArr[3] = new Pair<>("sizeKB", Long.valueOf(sizeKb));
        pairArr[4] = new Pair<>("strategy", strategy);
        Map map = _0NwL.LJIIIIZZ(pairArr);
        reportEvent(new MonitorEvent(currentTimeMillis, "bitmap_generated", map));
        // The log line repeats the event values, for example Bitmap generated: 720x1280,
        // size=1536B (1KB).
        TagLogger.debug(CoverRefactorLogger.INSTANCE, "CoverExtractionMonitor", "Bitmap generated: " + width + 'x' + height + ", size=" + sizeBytes + "B (" + sizeKb + "KB), strategy=" + strategy);
    }

    public static void logCacheHit(String requestKey, String cacheType, boolean cacheHit) {
        long currentTimeMillis = System.currentTimeMillis();
        ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder();
        immutableMapBuilder.put("requestKey", requestKey);
        // cacheHit is stored as the string 1 or 0, unlike success in logExtractionSummary, which
        // is stored as a Boolean.
        immutableMapBuilder.put("cacheHit", cacheHit ? "1" : "0");
        // A null cacheType leaves the key out of the event, but the log line still prints
        // cacheType=null.
        if (cacheType != null) {
            immutableMapBuilder.put("cacheType", cacheType);
        }
        Map map = immutableMapBuilder.build();
        reportEvent(new MonitorEvent(currentTimeMillis, "cache_hit", map));
        TagLogger.debug(CoverRefactorLogger.INSTANCE, "CoverExtractionMonitor", "request key=" + requestKey + ", cacheHit=" + cacheHit + ", cacheType=" + cacheType);
    }

    public static void logException(String strategy, String exceptionType, String phase, Map context) {
        long currentTimeMillis = System.currentTimeMillis();
        ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder();
        immutableMapBuilder.put("strategy", strategy);
        immutableMapBuilder.put("exceptionType", exceptionType);
        immutableMapBuilder.put("phase", phase);
        // Entries from context are added after the three fixed keys.
        immutableMapBuilder.putAll(context);
        Map map = immutableMapBuilder.build();
        reportEvent(new MonitorEvent(currentTimeMillis, "exception", map));
        // Only the three fixed fields reach the error log; the context values appear only in the
        // reported event.
        TagLogger.error(CoverRefactorLogger.INSTANCE, "CoverExtractionMonitor", "Exception occurred: strategy=" + strategy + ", type=" + exceptionType + ", phase=" + phase);
    }

    public static void logExtractionSummary(String strategy, long duration, boolean success, Map metrics) {
        long currentTimeMillis = System.currentTimeMillis();
        ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder();
        immutableMapBuilder.put("strategy", strategy);
        // duration is in milliseconds, as the ms suffix in the log line shows.
        immutableMapBuilder.put("duration", Long.valueOf(duration));
        immutableMapBuilder.put("success", Boolean.valueOf(success));
        // The caller's metrics are merged after the three fixed keys.
        immutableMapBuilder.putAll(metrics);
        Map map = immutableMapBuilder.build();
        reportEvent(new MonitorEvent(currentTimeMillis, "extraction_summary", map));
        TagLogger.info(CoverRefactorLogger.INSTANCE, "CoverExtractionMonitor", "Extraction completed: strategy=" + strategy + ", duration=" + duration + "ms, success=" + success);
    }

    public static void logFileSaved(long sizeBytes, long saveDuration, String path, String format) {
        long currentTimeMillis = System.currentTimeMillis();
        Pair[] pairArr = new Pair[5];
        pairArr[0] = new Pair<>("path", path);
        pairArr[1] = new Pair<>("sizeBytes", Long.valueOf(sizeBytes));
        // The same truncating division is used here: 204800 bytes give sizeKB 200.
        long sizeKb = sizeBytes / 1024;
        pairArr[2] = new Pair<>("sizeKB", Long.valueOf(sizeKb));
        pairArr[3] = new Pair<>("saveDuration", Long.valueOf(saveDuration));
        pairArr[4] = new Pair<>("format", format);
        Map map = _0NwL.LJIIIIZZ(pairArr);
        reportEvent(new MonitorEvent(currentTimeMillis, "file_saved", map));
        TagLogger.info(CoverRefactorLogger.INSTANCE, "CoverExtractionMonitor", "File saved: " + path + ", size=" + sizeBytes + "B (" + sizeKb + "KB), duration=" + saveDuration + "ms, format=" + format);
    }

    public static void logStrategyStart(String strategy, BitmapRequest request) {
        long currentTimeMillis = System.currentTimeMillis();
        ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder();
        immutableMapBuilder.put("strategy", strategy);
        // request must be non-null, because its fields are read without a check.
        immutableMapBuilder.put("scene", request.scene);
        int width = request.width;
        // A width of zero or less is reported as the string auto, so coverWidth holds either an
        // Integer or a String; width 0 gives auto and 720 gives 720.
        immutableMapBuilder.put("coverWidth", width > 0 ? Integer.valueOf(width) : "auto");
        int height = request.height;
        // Height follows the same rule as width.
        immutableMapBuilder.put("coverHeight", height > 0 ? Integer.valueOf(height) : "auto");
        immutableMapBuilder.put("quality", request.quality);
        immutableMapBuilder.put("format", request.format);
        immutableMapBuilder.put("savePath", request.savePath);
        Map map = immutableMapBuilder.build();
        reportEvent(new MonitorEvent(currentTimeMillis, "strategy_start", map));
        TagLogger.debug(CoverRefactorLogger.INSTANCE, "CoverExtractionMonitor", "Strategy started: " + strategy + " for scene " + request.scene);
    }

    public static void logTaskProgress(int progress, String taskId, String taskType, String currentStep, Map metrics) {
        long currentTimeMillis = System.currentTimeMillis();
        ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder();
        immutableMapBuilder.put("taskId", taskId);
        immutableMapBuilder.put("taskType", taskType);
        // The log line prints progress with a percent sign, but no range check is made on the
        // value.
        immutableMapBuilder.put("progress", Integer.valueOf(progress));
        immutableMapBuilder.put("currentStep", currentStep);
        // The caller's metrics are merged after the four fixed keys.
        immutableMapBuilder.putAll(metrics);
        Map map = immutableMapBuilder.build();
        reportEvent(new MonitorEvent(currentTimeMillis, "task_progress", map));
        TagLogger.debug(CoverRefactorLogger.INSTANCE, "CoverExtractionMonitor", "Task progress: taskId=" + taskId + ", progress=" + progress + "%, step=" + currentStep);
    }
}
