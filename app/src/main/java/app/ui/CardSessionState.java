/*
 * Mutable per-key session record that starts active and unhandled, with both times zero.
 */
package app.ui;

public final class CardSessionState {
    public final String key;
    public long startTime;
    public long endTime;
    public boolean active;
    public boolean handled;

    public CardSessionState(String key) {
        this.key = key;
        this.active = true;
    }
}
