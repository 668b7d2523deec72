/*
 * Singleton with one shared static map from string keys to long values, kept in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MetricsCacheB {
    public static final MetricsCacheB INSTANCE = new MetricsCacheB();
    public static final Map<String, Long> timestamps = new LinkedHashMap<>();
}
