/*
 * Mutable record of one panel position: a fixed tag and slot index, plus the container, panel view
 * and attached/visible flags that callers fill in.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class PanelSlot {
    public final int slotIndex;
    public final String tag;
    public ViewGroup container;
    public View panelView;
    public boolean attached;
    public boolean visible;

    public PanelSlot(String tag, int slotIndex) {
        this.tag = tag;
        this.slotIndex = slotIndex;
    }
}
