/*
 * Builder for LinkMicAdaptiveRtcMediaInfo that holds the canvas width and height, the window width
 * and height ratios and a string map of extra parameters. MediaInfoAdapter2.decode fills it field
 * by field, and it is also returned by newBuilder for redaction.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CanvasLayoutBuilder extends Message.Builder<LinkMicAdaptiveRtcMediaInfo, CanvasLayoutBuilder> {
    public Long canvasHeight;
    public Long canvasWidth;
    public Double windowHeightRatio;
    public Double windowWidthRatio;

    /**
     * Starts as an empty insertion-ordered map so decode can merge entries into it straight away;
     * an empty map is accepted by build.
     */
    public Map<String, String> extraParams = new LinkedHashMap<>();

    public LinkMicAdaptiveRtcMediaInfo build() {
        Long l = this.canvasWidth;
        // The four scalar fields are required, while extraParams is never checked.
        if (l == null || this.canvasHeight == null || this.windowWidthRatio == null || this.windowHeightRatio == null) {
            MessageChecks.throwMissingFields(l, "canvas_width", this.canvasHeight, "canvas_height",
                    this.windowWidthRatio, "window_width_ratio", this.windowHeightRatio, "window_height_ratio");
            // throwMissingFields always throws
            throw null;
        }
        return new LinkMicAdaptiveRtcMediaInfo(this.canvasWidth, this.canvasHeight, this.windowWidthRatio, this.windowHeightRatio, this.extraParams, buildUnknownFields());
    }
}
