/*
 * ManageTopicsEvent that carries an integer code together with a message string.
 */
package app.ui;

public final class CodeMessageEvent extends ManageTopicsEvent {

    public final int code;

    public final String message;

    public CodeMessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
