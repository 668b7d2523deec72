/*
 * Stateless singleton that SelfProfileApi exposes as its CREATOR constant.
 */
package app.ui;

public final class ProfileApiHolder {
    public static final ProfileApiHolder INSTANCE = new ProfileApiHolder();
}
