/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.ui;

public final class PrivacyHelperP {
    public static final PrivacyHelperP INSTANCE = new PrivacyHelperP();
}
