/*
 * Immutable record of a value, a label, a start time and an end time. The constructor takes them
 * in the order value, start, end, label.
 */
package app.ui;

public final class ExpiringValue {
    public final long endTime;
    public final String label;
    public final long startTime;
    public final String value;

    public ExpiringValue(String str, long j, long j2, String str2) {
        this.value = str;
        this.startTime = j;
        this.endTime = j2;
        this.label = str2;
    }
}
