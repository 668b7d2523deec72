/*
 * Single-method contract through which a display mode yields its ConversationInfo2 model.
 */
package app.ui;

public interface DisplayMode3 {
    ConversationInfo2 resolveModel();
}
