/*
 * Builds a default LayoutSnapshot from a fresh LayoutState with an empty layoutId and the shared
 * empty list.
 */
package app.ui;

import alrelin.linkmic.common.LayoutState;

public final class LayoutStateFactory {
    public static LayoutSnapshot create() {
        LayoutState layoutState = new LayoutState();
        layoutState.layoutId = "";
        return new LayoutSnapshot(layoutState, EmptyList2.INSTANCE);
    }
}
