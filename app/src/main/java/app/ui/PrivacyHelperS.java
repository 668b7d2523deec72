/*
 * Offers a single static INSTANCE and declares nothing else.
 */
package app.ui;

public final class PrivacyHelperS {
    public static final PrivacyHelperS INSTANCE = new PrivacyHelperS();
}
