/*
 * Checked exception that carries a numeric error code and a message, exposed both as public fields
 * and through getters.
 */
package app.ui;

public final class ApiErrorException extends Exception {
    public final int code;
    public final String msg;

    public ApiErrorException(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
