/*
 * Replaces any label found in ClickEventNames.CLICK_EVENTS with realtime_click and returns other
 * labels unchanged.
 */
package app.ui;

public final class RealtimeLabelMapper {
    public static final String mapRealtimeLabel(String label) {
        return ClickEventNames.CLICK_EVENTS.contains(label) ? "realtime_click" : label;
    }
}
