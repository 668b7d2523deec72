/*
 * A target that takes drag listeners and whose drag transition can be switched on or off and
 * capped by a factor.
 */
package app.ui;

public interface DragTransitionTarget {
    void addDragListener(DragStateListener listener);

    void removeDragListener(DragStateListener listener);

    void setDragTransitionEnabled(boolean enabled);

    void setMaxDragTransitionFactor(float factor);
}
