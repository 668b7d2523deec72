/*
 * Timestamps and a permission status for one report; -1 means unset.
 */
package app.ui;

public final class MonitorStats {

    public long startTimeMillis = -1L;
    public long viewCreatedTimeMillis = -1L;
    public long loadStartMillis = -1L;

    public int grantedStatus = -1;

}
