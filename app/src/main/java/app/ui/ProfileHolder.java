/*
 * Holder class that exposes one shared instance through its INSTANCE field.
 */
package app.ui;

public final class ProfileHolder {

    public static final ProfileHolder INSTANCE = new ProfileHolder();
}
