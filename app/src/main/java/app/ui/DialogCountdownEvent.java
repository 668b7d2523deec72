/*
 * Event carrying the milliseconds left in a dialog-mode countdown.
 */
package app.ui;

public final class DialogCountdownEvent {
    public final long remaining;

    public DialogCountdownEvent(long remaining) {
        this.remaining = remaining;
    }
}
