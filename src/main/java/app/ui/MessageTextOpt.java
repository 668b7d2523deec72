/*
 * Creates and discards one instance when the class is first initialized.
 */
package app.ui;

/**
 * 开关项: tako_message_text_opt
 */
@ConfigKey("tako_message_text_opt")
public final class MessageTextOpt {

    static {
        new MessageTextOpt();
    }
}
