package app.ui;

/**
 * Callback for quick call auto approve end reporting.
 */
public interface AutoApproveCallback {
    /**
     * Receives the message's start time, with the reason time_out.
     */
    void reportAutoApproveEnd(Long startMs, String reason);
}
