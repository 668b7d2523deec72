/*
 * Exposes a shared instance of EmojiTab, a ReactionTab with no members that marks the emoji tab.
 */
package app.ui;

public final class EmojiTab implements ReactionTab {
    public static final EmojiTab instance = new EmojiTab();
}
