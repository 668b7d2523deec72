/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.ui;

public final class PrivacyHelperL {
    public static final PrivacyHelperL INSTANCE = new PrivacyHelperL();
}
