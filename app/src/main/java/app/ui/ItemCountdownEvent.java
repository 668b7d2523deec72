/*
 * Event carrying the milliseconds left in an item-mode countdown, with its formatted
 * minutes-and-seconds label.
 */
package app.ui;

public final class ItemCountdownEvent {
    public final long remaining;
    public final String label;

    public ItemCountdownEvent(long remaining, String label) {
        this.remaining = remaining;
        this.label = label;
    }
}
