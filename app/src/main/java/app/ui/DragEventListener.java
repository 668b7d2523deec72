/*
 * Callback for bubble and seek changes, each carrying one int value.
 */
package app.ui;

public interface DragEventListener {
    void onBubbleChanged(int i);

    void onSeekChanged(int i);
}
