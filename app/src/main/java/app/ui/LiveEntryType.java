/*
 * Names three live entry kinds, each with a fixed int value.
 */
package app.ui;

public enum LiveEntryType {
    FEED_LIVE(1),
    INNER_LIVE(2),
    PIP_LIVE(3);

    public final int value;

    LiveEntryType(int value) {
        this.value = value;
    }
}
