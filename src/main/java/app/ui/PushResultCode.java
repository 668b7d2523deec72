/*
 * Push outcome codes, each with an integer code and a reverse lookup from that integer.
 */
package app.ui;

public enum PushResultCode {
    Success(0),
    InvalidArguments(-1),
    FrequencyLimited(-2),
    OtherError(-3);

    public static final PushResultCodeCompanion Companion = new PushResultCodeCompanion();

    public final int code;

    private PushResultCode(int code) {
        this.code = code;
    }

    /**
     * Scans all values linearly; an unknown code maps to OtherError, so fromCode(-2) gives
     * FrequencyLimited and fromCode(7) gives OtherError.
     */
    public static final PushResultCode fromCode(int code) {
        for (PushResultCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }

        return OtherError;
    }
}
