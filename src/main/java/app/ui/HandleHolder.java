/*
 * Interface for an object that exposes a readable and replaceable DragHelper.
 */
package app.ui;

public interface HandleHolder {
    DragHelper getHandle();

    void setHandle(DragHelper dragHelper);
}
