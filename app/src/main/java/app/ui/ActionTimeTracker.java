/*
 * Holds a count, the construction time in milliseconds, and timings with keys 0 and 1 preset to 0.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class ActionTimeTracker {
    public int count;
    public long startTime = System.currentTimeMillis();
    public final Map<Integer, Long> timings = MapUtilsKt.mutableMapOf(new Pair<>(0, 0L), new Pair<>(1, 0L));
}
