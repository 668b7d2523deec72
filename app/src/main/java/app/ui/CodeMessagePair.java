/*
 * Immutable triple of an int code, a message and a detail. The constructor takes the message
 * before the detail, which is not the order the fields are declared in.
 */
package app.ui;

public final class CodeMessagePair {
    public final int code;
    public final String detail;
    public final String message;

    public CodeMessagePair(int code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }
}
