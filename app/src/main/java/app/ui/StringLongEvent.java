/*
 * Immutable PowerList event pairing a string value with a long duration, both set once.
 */
package app.ui;

public final class StringLongEvent extends PowerListEventBase {
    public final String value;
    public final long duration;

    public StringLongEvent(String value, long duration) {
        this.value = value;
        this.duration = duration;
    }
}
