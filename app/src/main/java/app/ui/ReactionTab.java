/*
 * Declares a ReactionTab type with no methods; EmojiTab and SocialAvatarTab implement it.
 */
package app.ui;

public interface ReactionTab {
}
