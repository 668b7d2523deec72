/*
 * An unchecked exception that also keeps its message in a public field, readable through getMsg as
 * well as getMessage.
 */
package app.ui;

public final class MessageException2 extends RuntimeException {
    public final String msg;

    public MessageException2(String message) {
        super(message);
        this.msg = message;
    }

    public final String getMsg() {
        return this.msg;
    }
}
