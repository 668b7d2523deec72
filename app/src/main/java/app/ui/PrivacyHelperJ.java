/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.ui;

public final class PrivacyHelperJ {
    public static final PrivacyHelperJ INSTANCE = new PrivacyHelperJ();
}
