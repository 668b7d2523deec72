/*
 * Measures background loading for one room and anchor against a 500 ms threshold. It adds its load
 * duration to the report and, on a flick, blames the linked layout flow if that flow was flagged.
 */
package app.ui;

import java.util.Map;

public final class BackgroundFlow extends FlowMonitor2 {
    public final LayoutFlow layoutFlow;

    public BackgroundFlow(String roomId, String anchorId, LayoutFlow layoutFlow) {
        super(500L, roomId, anchorId, "background");
        this.layoutFlow = layoutFlow;
    }

    @Override
    public final void fillDurations(Map<String, String> map) {
        super.fillDurations(map);
        long loadedTime = this.bgLoadedTime;
        long startTime = this.startTime;
        long duration = 0;
        // Negative gaps clamp to zero.
        if (loadedTime - startTime >= 0) {
            duration = loadedTime - startTime;
        }
        map.put("background_load_duration", String.valueOf(duration));
    }

    @Override
    public final String computeFlickReason(boolean isFlick) {
        if (!isFlick) {
            return "";
        }
        LayoutFlow layoutFlow = this.layoutFlow;
        // isFlick here is set only once the layout flow has run its own reportFlick, so the order
        // of the two reports matters.
        if (layoutFlow != null && layoutFlow.isFlick) {
            return layoutFlow.flickReason;
        }
        Long bgResReady = this.eventTimes.get("bg_res_ready");
        long bgResReadyTime = bgResReady != null ? bgResReady.longValue() : 0L;
        long bgLoadedTime = this.bgLoadedTime;
        Logger26.logInfo("flick_wws", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BackgroundFlow bgResReadyTime:").append(bgResReadyTime).append(" bgLoadedTime:").append(bgLoadedTime).append(" videoFirstFrameTime:").append(this.firstFrameTime)));
        // A missing ready time counts as 0. For example, with the first frame at 1000, ready at
        // 1200 gives resource_not_ready and ready at 900 gives resource_load_late.
        return (bgResReadyTime == 0 || bgResReadyTime > this.firstFrameTime) ? "resource_not_ready" : "resource_load_late";
    }
}
