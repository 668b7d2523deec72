/*
 * Enumerates rendering failures with codes 1 to 5. getCode and value are interchangeable, and both
 * return the same code field.
 */
package app.ui;

public enum RenderErrorCode {
    GENERAL_ERROR(1),
    CONFIG_INVALID(2),
    DATA_SOURCE_INVALID(3),
    TOKEN_INVALID(4),
    RENDERER_INIT_FAILED(5);

    public final int code;

    public final int getCode() {
        return this.code;
    }
    public final int value() {
        return this.code;
    }

    RenderErrorCode(int code) {
        this.code = code;
    }
}
