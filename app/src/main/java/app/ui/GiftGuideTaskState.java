/*
 * Mutable holder for a task handle, null at first, and a success flag, false at first.
 */
package app.ui;

public final class GiftGuideTaskState {
    public TaskHandle disposable = null;
    public boolean success = false;
}
