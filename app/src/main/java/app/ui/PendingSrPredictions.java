/*
 * Static, process-wide map of string keys to Boolean flags, kept in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PendingSrPredictions {

    public static final Map<String, Boolean> predictedAwemeIds = new LinkedHashMap<>();
}
