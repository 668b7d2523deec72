/*
 * Abstract callback whose subclasses handle a drag start and integer state changes.
 */
package app.ui;

public abstract class SideSheetCallback {
    public abstract void onDragStart();

    public abstract void onStateChanged(int newState);
}
