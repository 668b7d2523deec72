/*
 * Layout host that also reports canvas size and mix regions for stream mixing.
 */
package app.ui;

import java.util.List;

public interface LinkMicStreamHost extends LinkMicLayoutHost {
    CanvasSizeInfo getCanvasSize();

    List<MixRegion> getMixRegions();
}
