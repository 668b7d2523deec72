/*
 * Mutable record of millisecond timings for a bundle load, kept as nullable Longs so an unset
 * stage stays null; toString hands the whole object to PerformanceMetricsFormatter.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects performance metrics for the loading process of the hybrid bundle.
 */
public final class PerformanceMetrics {
    /**
     * Treats a missing timing as zero, so arithmetic on unset stages never unboxes null; for
     * example null gives 0 and 42 gives 42.
     */
    public static long unboxOrZero(Long v) {
        return v != null ? v.longValue() : 0L;
    }

    public Long startOffsetMs;
    public Long templateStartMs;
    public Long templateEndMs;
    public Long fetchStartMs;
    public Long fetchEndMs;
    public Long hybridStartMs;
    public Long hybridEndMs;
    public Long resourceStartMs;
    public Long resourceEndMs;

    public Long bundleMs;
    public Long decodeStartMs;
    public Long decodeEndMs;
    public Long predecodeMs;
    public Long initStartMs;
    public Long initEndMs;

    public Long renderStartMs;
    public Long renderEndMs;
    public Long firstPaintMs;
    public Long lastPaintMs;
    public Long cacheHitMs;
    public Long errorMs;
    public Long totalMs;
    public Long baseStartMs;
    /**
     * The chained assignment sets baseStartMs and baseEndMs both to 0, unlike every other timing,
     * which starts null.
     */
    public Long baseEndMs = baseStartMs = 0L;

    public final Map<String, Long> extras = new LinkedHashMap();
    public Map<String, Long> extrasMap = new LinkedHashMap();

    @Override
    public String toString() {
        return new PerformanceMetricsFormatter(this).toString();
    }
}
