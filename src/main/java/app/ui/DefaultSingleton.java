/*
 * One shared CaptchaParamsAdapter instance; the class declares no members itself.
 */
package app.ui;

public final class DefaultSingleton implements CaptchaParamsAdapter {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
