/*
 * Fixes the state type to BaseStringValue and the input type to AvatarStyleConfig2 for the avatar
 * businesses built on it.
 */
package app.ui;

public abstract class AvatarBusiness extends BaseAvatarFactory<BaseStringValue, AvatarStyleConfig2> {
}
