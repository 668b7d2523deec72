/*
 * Holds recording values in static fields: a copy-on-write list of timestamps, last timestamp and
 * duration, and enabled (starts true) and active flags.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

@StrategyMarker
public final class RecordingState {

    public static final RecordingState INSTANCE = new RecordingState();

    public static final CopyOnWriteArrayList<Long> timestamps = new CopyOnWriteArrayList<>();

    public static long lastTimestamp = 0L;

    public static boolean enabled = true;

    public static boolean active;

    public static long lastDuration = 0L;
}
