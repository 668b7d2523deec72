/*
 * Global mutable holder of two timestamps, an event counter and a flag, all static.
 */
package app.ui;

public final class PerfCounters {

    public static long timestampStart;
    public static long timestampEnd;
    public static long eventCount;
    public static boolean flagged;

    public static final PerfCounters INSTANCE = new PerfCounters();
}
