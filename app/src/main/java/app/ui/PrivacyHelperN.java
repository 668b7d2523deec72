/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.ui;

public final class PrivacyHelperN {
    public static final PrivacyHelperN INSTANCE = new PrivacyHelperN();
}
