/*
 * Wraps a TextSelectionController as a PendingUpdateListener, and ScrollSyncListener unwraps it to
 * call onLayoutChanged on that controller.
 */
package app.ui;

public final class ControllerSelectionListener
        implements PendingUpdateListener {
    public final TextSelectionController controller;

    public ControllerSelectionListener(TextSelectionController controller) {
        this.controller = controller;
    }
}
