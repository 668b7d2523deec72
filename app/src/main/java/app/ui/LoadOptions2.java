package app.ui;

/**
 * Immutable set of load options. The constructor swaps in defaults for arguments whose bit is set
 * in a mask, and enabled is always true. stateCode has no default bit, so it is always taken as
 * passed.
 */
public final class LoadOptions2 {
    public final boolean enabled;
    public final int stateCode;
    public final boolean dismissible;
    public final boolean autoHide;
    public final boolean repeatEnabled;
    public final Long timeoutMillis;

    public LoadOptions2(int stateCode, boolean dismissible, boolean autoHide, boolean repeatEnabled, Long timeoutMillis, int mask) {
        // Bits set in mask replace the matching argument with its default
        dismissible = (mask & 4) != 0 ? false : dismissible;
        // For example, a mask of 36 (4 plus 32) forces dismissible to false and autoHide to true,
        // whatever was passed. The other two arguments are kept.
        autoHide = (mask & 32) != 0 ? true : autoHide;
        repeatEnabled = (mask & 64) != 0 ? false : repeatEnabled;
        // Because bit 128 forces null, timeoutMillis may be null even when the caller supplied a
        // value.
        timeoutMillis = (mask & 128) != 0 ? null : timeoutMillis;
        this.enabled = true;
        this.stateCode = stateCode;
        this.dismissible = dismissible;
        this.autoHide = autoHide;
        this.repeatEnabled = repeatEnabled;
        this.timeoutMillis = timeoutMillis;
    }
}
