/*
 * Contract for a panel that can collapse and expand: it reports its heights, state and tap area,
 * and is told when either animation starts.
 */
package app.ui;

import android.graphics.Rect;

public interface CollapsiblePanel {
    Rect getClickArea();

    int getCollapsedHeight();

    int getExpandedHeight();

    int getState();

    boolean isCollapsing();

    boolean isExpanded();

    void onCollapseStart();

    void onExpandStart();

    void setPanelFlags(int i);

    void setPanelMode(int i);

    void setPanelState(int i);
}
