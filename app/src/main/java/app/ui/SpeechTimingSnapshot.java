/*
 * Records a start and end time plus a result code and message; the -1 values mean not yet set, and
 * the message starts empty.
 */
package app.ui;

public final class SpeechTimingSnapshot {
    public long startMillis;
    public long endMillis;
    public int code;
    public String message;

    public SpeechTimingSnapshot() {
        long j = -1;
        this.startMillis = j;
        this.endMillis = j;
        this.code = -1;
        this.message = "";
    }
}
