/*
 * Immutable holder of one reverseLayout flag, fixed when the object is constructed.
 */
package app.ui;

public final class LayoutManagerConfig {
    public final boolean reverseLayout;
    public LayoutManagerConfig(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }
}
