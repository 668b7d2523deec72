/*
 * Checked exception carrying a numeric code plus an optional sub-code, timestamp, message and
 * extra text, all fixed at construction.
 */
package app.ui;

public final class MessageSendException extends Exception {
    public final int code;
    public final String extra;
    public final String message;
    public final int subCode;
    public final long timestampMs;

    public MessageSendException(int code, String str, long timestampMs, int subCode, String message, String extra) {
        super(str);
        this.code = code;
        this.subCode = subCode;
        this.timestampMs = timestampMs;
        this.message = message;
        this.extra = extra;
    }

    /**
     * Fills the rest with -1 and empty strings, so new MessageSendException("x", 7) has code 7,
     * while the message field stays empty and getMessage() returns "x".
     */
    public MessageSendException(String str, int code) {
        this(code, str, -1, -1, "", "");
    }
}
