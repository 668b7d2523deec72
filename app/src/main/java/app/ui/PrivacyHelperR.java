/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.ui;

public final class PrivacyHelperR {
    public static final PrivacyHelperR INSTANCE = new PrivacyHelperR();
}
