/*
 * Offers a single static INSTANCE and declares nothing else.
 */
package app.ui;

public final class PrivacyHelperU {
    public static final PrivacyHelperU INSTANCE = new PrivacyHelperU();
}
