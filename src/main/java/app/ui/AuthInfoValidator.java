/*
 * Treats the auth config as valid only when statusCode is 0 and the token is non-empty.
 */
package app.ui;

public final class AuthInfoValidator {

    public static boolean isAuthInfoValid(AuthConfig2 authConfig2) {
        return authConfig2.statusCode == 0 && authConfig2.token.length() > 0;
    }
}
