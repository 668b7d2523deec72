/*
 * Offers a single static INSTANCE and declares nothing else.
 */
package app.ui;

public final class PrivacyHelperO {
    public static final PrivacyHelperO INSTANCE = new PrivacyHelperO();
}
