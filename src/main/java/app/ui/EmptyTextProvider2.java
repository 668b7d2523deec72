/*
 * Turns any message and scene into an empty string, never null.
 */
package app.ui;

public final class EmptyTextProvider2 implements TextFormatter {
    @Override
    public CharSequence formatMessage(ChatMessage4 message, String scene) {
        return "";
    }
}
