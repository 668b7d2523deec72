/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.ui;

public final class PrivacyHelperT {
    public static final PrivacyHelperT INSTANCE = new PrivacyHelperT();
}
