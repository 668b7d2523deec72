/*
 * Holds one shared instance of itself in a public static field.
 */
package app.ui;

public final class ChatInputDefaultHolder {

    public static final ChatInputDefaultHolder INSTANCE = new ChatInputDefaultHolder();
}
