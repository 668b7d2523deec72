package app.ui;

/**
 * Carries an int code with a message string.
 */
public final class CodeMessageEvent extends ManageTopicsEvent {

    public final int code;

    public final String message;

    public CodeMessageEvent(int i, String str) {
        this.code = i;
        this.message = str;
    }
}
