/*
 * Two result codes: SUCCESS carries 0 and ERROR carries 1, and getCode returns that field.
 */
package app.ui;

public enum ResultCode7 {
    SUCCESS(0),
    ERROR(1);

    public final int code;

    ResultCode7(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
