/*
 * Failed-send outcome that holds the thrown error and a timestamp from the caller; the constructor
 * takes the timestamp first.
 */
package app.ui;

public final class SendErrorResult implements SendResult2 {
    public final Throwable error;
    public final long timestamp;

    public SendErrorResult(long timestamp, Throwable error) {
        this.error = error;
        this.timestamp = timestamp;
    }
}
