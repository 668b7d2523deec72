/*
 * Offers a single static INSTANCE and declares nothing else.
 */
package app.ui;

public final class PrivacyHelperM {
    public static final PrivacyHelperM INSTANCE = new PrivacyHelperM();
}
