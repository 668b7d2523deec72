/*
 * Single boolean query telling callers whether the implementer adjusts its parent.
 */
package app.ui;

public interface ParentAdjustable {
    boolean isAdjustParent();
}
