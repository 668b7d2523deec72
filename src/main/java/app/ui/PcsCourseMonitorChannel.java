package app.ui;

/**
 * Log channel for PCS course publishing.
 */
public final class PcsCourseMonitorChannel extends LogTag12 {

    public static final PcsCourseMonitorChannel INSTANCE = new PcsCourseMonitorChannel();

    public PcsCourseMonitorChannel() {
        // Scheduler debug logs go out under the "pcs_course" tag.
        super("pcs_course", LogTag.DEFAULT);
    }
}
