/*
 * Process-wide mutable timestamps for cache fetch, verify and status-check phases, stored in
 * static fields. ItemStatusChecker writes the two status-check fields.
 */
package app.ui;

public final class CacheTimestamps {

    public static long fetchStartTime;

    public static long fetchEndTime;

    public static long verifyStartTime;

    public static long statusCheckStartTime;

    public static long statusCheckEndTime;

    public static long verifyEndTime;

    public static final int STABILITY = 0;
}
