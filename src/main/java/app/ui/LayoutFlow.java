/*
 * Layout flow with a 200 ms threshold. Its flick reason is sei_receive_late unless a nonzero sei
 * time arrived at or before the first frame.
 */
package app.ui;

public final class LayoutFlow extends FlowMonitor2 {
    public LayoutFlow(String roomId, String anchorId) {
        super(200L, roomId, anchorId, "layout");
    }

    @Override
    public final String computeFlickReason(boolean isFlick) {
        if (!isFlick) {
            return "";
        }
        Long sei = this.eventTimes.get("sei");
        if (sei != null) {
            long seiTime = sei.longValue();
            if (seiTime != 0 && seiTime <= this.firstFrameTime) {
                return "";
            }
        }
        return "sei_receive_late";
    }
}
