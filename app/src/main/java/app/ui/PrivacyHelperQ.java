/*
 * Offers a single static INSTANCE and declares nothing else.
 */
package app.ui;

public final class PrivacyHelperQ {
    public static final PrivacyHelperQ INSTANCE = new PrivacyHelperQ();
}
