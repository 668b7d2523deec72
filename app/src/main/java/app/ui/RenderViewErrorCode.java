/*
 * Enumerates render-view failures numbered 1 to 3, readable in the same way through getCode, value
 * or the public field.
 */
package app.ui;

public enum RenderViewErrorCode {
    GENERAL_ERROR(1),
    RENDER_VIEW_EMPTY(2),
    VIDEO_PIXEL_FORMAT_INVALID(3);

    public final int code;

    public final int getCode() {
        return this.code;
    }
    public final int value() {
        return this.code;
    }

    RenderViewErrorCode(int code) {
        this.code = code;
    }
}
