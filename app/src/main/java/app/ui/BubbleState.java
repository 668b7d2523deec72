/*
 * Mutable flags for whether a bubble is visible and dismissed, both starting false.
 */
package app.ui;

public final class BubbleState {
    public boolean visible = false;
    public boolean dismissed = false;
}
