/*
 * Mutable exposure record for one banner; both times start at -1, meaning not yet set.
 */
package app.ui;

public final class BannerExposure {

    public long startTime = -1L;

    public long endTime = -1L;

    public int showCount;

    public int interactions;
}
