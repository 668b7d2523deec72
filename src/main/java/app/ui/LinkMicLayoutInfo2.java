/*
 * Read-only accessors for a layout's canvas resolution, id, key and participant regions.
 */
package app.ui;

import java.util.List;

public interface LinkMicLayoutInfo2 {
    LinkMicLayoutCanvasResolution getCanvasResolution();
    
    String getLayoutId();
    
    String getLayoutKey();
    
    List<LayoutRegionInfo> getParticipants();
}
