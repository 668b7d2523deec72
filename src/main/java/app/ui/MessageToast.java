/*
 * Describes a message by its text, action label and duration, and offers calls to perform its
 * action or dismiss it.
 */
package app.ui;

public interface MessageToast {
    String getActionLabel();
    MessageDuration getDuration();
    String getMessage();
    void performAction();
    void dismiss();
}
