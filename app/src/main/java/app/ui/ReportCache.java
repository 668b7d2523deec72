/*
 * Keeps one process-wide map from string keys to string maps, kept in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReportCache {
    public static final ReportCache INSTANCE = new ReportCache();
    public static final Map<String, Map<String, String>> cache = new LinkedHashMap<>();
}
