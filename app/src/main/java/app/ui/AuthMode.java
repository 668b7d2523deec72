/*
 * Lists the authentication flows: login, signup, certification and the UNIFY_DAUM mode.
 */
package app.ui;

public enum AuthMode {
    LOGIN,
    SIGNUP,
    CERT,
    UNIFY_DAUM;

    private AuthMode() {}
}
