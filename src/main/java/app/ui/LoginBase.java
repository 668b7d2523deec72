/*
 * Fixes the request callback's type parameters to login data responses.
 */
package app.ui;

public abstract class LoginBase extends BaseRequest4<LoginResponse2<LoginData>, LoginData> {
}
