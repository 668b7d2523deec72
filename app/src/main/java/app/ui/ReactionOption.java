/*
 * Declares a ReactionOption type with no methods; NoneOption and SocialAvatarEnabled implement it.
 */
package app.ui;

public interface ReactionOption {
}
