/*
 * Immutable record of one live state result: a numeric code, a message, an active flag and a
 * timestamp, all set once in the constructor.
 */
package app.ui;

public final class LiveStateRecord {

    public final int code;
    public final String message;
    public final boolean active;
    public final long timestamp;

    /**
     * Arguments come in the order code, timestamp, message, active, which differs from the field
     * order.
     */
    public LiveStateRecord(int code, long timestamp, String message, boolean active) {
        this.code = code;
        this.message = message;
        this.active = active;
        this.timestamp = timestamp;
    }
}
