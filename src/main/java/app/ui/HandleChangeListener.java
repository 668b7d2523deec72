/*
 * Wraps a TextSelectionController as a HandleChangeCallback, and SelectionHandle.dismiss unwraps
 * it.
 */
package app.ui;

public final class HandleChangeListener
        implements HandleChangeCallback {
    public final TextSelectionController controller;

    public HandleChangeListener(TextSelectionController controller) {
        this.controller = controller;
    }
}
