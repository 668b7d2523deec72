/*
 * Resolves an int code to a NextPageType, defaulting to PHONE_SMS_LOGIN when the code is unmapped.
 */
package app.ui;

public final class LoginSceneResolver {
    public static NextPageType fromCode(int n) {
        NextPageType type = NextPageType.MAP.get(n);
        return type == null ? NextPageType.PHONE_SMS_LOGIN : type;
    }
}
