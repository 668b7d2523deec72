/*
 * Offers a single static INSTANCE and declares nothing else.
 */
package app.ui;

public final class PrivacyHelperK {
    public static final PrivacyHelperK INSTANCE = new PrivacyHelperK();
}
