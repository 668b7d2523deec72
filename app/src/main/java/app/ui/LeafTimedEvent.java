/*
 * A LeafEvent pairing a long timestamp with a string tag, both fixed at construction.
 */
package app.ui;

public final class LeafTimedEvent extends LeafEvent {
    public final long timestamp;
    public final String tag;

    public LeafTimedEvent(long timestamp, String tag) {
        this.timestamp = timestamp;
        this.tag = tag;
    }
}
