/*
 * Eight platform constants with no fields or methods; ordinals follow declaration order.
 */
package app.ui;

public enum SocialPlatform {
    FACEBOOK,
    TWITTER,
    GOOGLE,
    LINE,
    KAKAOTALK,
    INSTAGRAM,
    TELEPHONE,
    VK
}
