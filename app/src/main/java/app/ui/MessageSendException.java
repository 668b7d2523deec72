package app.ui;

public final class MessageSendException extends Exception {
    public final int code;
    public final String extra;
    /**
     * Separate from getMessage(), which returns the first constructor string.
     */
    public final String message;
    public final int subCode;
    public final long timestampMs;

    public MessageSendException(int i, String str, long j, int i2, String str2, String str3) {
        super(str);
        this.code = i;
        this.subCode = i2;
        this.timestampMs = j;
        this.message = str2;
        this.extra = str3;
    }

    /**
     * The code comes second here; time and sub-code become -1, message and extra empty.
     */
    public MessageSendException(String str, int i) {
        this(i, str, -1, -1, "", "");
    }
}
