/*
 * Immutable PowerList event pairing a string value with a long timestamp, both set at
 * construction.
 */
package app.ui;

public final class StringTimestampEvent extends PowerListEventBase {
    public final String value;
    public final long timestamp;

    public StringTimestampEvent(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
