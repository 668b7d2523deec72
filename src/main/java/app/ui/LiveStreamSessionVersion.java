/*
 * Session versions V1 to V4, each carrying an integer code equal to its number.
 */
package app.ui;

public enum LiveStreamSessionVersion {
    LiveStreamSession_V1(1),
    LiveStreamSession_V2(2),
    LiveStreamSession_V3(3),
    LiveStreamSession_V4(4);
    public final int code;

    public final int getCode() {
        return code;
    }

    private LiveStreamSessionVersion(int code) {
        this.code=code;
    }
}
