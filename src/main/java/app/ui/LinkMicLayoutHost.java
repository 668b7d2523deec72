/*
 * Contract for a link-mic layout target that reports whether it is enabled and what its canvas
 * resolution is, and that accepts full layout updates.
 */
package app.ui;

import java.util.List;

public interface LinkMicLayoutHost {
    
    boolean isEnabled();
    
    LinkMicLayoutCanvasResolution getCanvasResolution();
    
    void updateLayout(LinkArchType archType, List<LayoutRegionInfo> regions, LinkMicLayoutCanvasResolution canvasResolution, LinkMicLayoutSeiContainerInfo seiContainerInfo, List<LinkMicSpotInfo> spots, LinkMicLayoutExtra extra);
}
