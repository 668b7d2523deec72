package app.ui;

/**
 * Why a video failed to play: the player's error code and its internal code, the kind of error,
 * what the player said of it, and the stream that failed (H.265, DASH).
 */
public class PlayError {
    public int errorCode;
    public int internalCode;
    public int type;
    public String errorInfo;
    public String extra;
    public boolean isByteVc1;
    public boolean isDash;

    @Override
    public String toString() {
        return "PlayError{errorCode=" + errorCode + ", internalCode=" + internalCode + ", type=" + type
                + ", errorInfo='" + errorInfo + "', extra='" + extra + "', isByteVc1=" + isByteVc1
                + ", isDash=" + isDash + '}';
    }
}
