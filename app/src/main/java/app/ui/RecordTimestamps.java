/*
 * Holds a start and end time in milliseconds, where -1 means not yet recorded.
 */
package app.ui;

public final class RecordTimestamps {
    public long startMillis;
    public long endMillis;

    public RecordTimestamps() {
        long j = -1;
        this.startMillis = j;
        this.endMillis = j;
    }
}
