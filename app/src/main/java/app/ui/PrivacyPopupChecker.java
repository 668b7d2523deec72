/*
 * Provides the shared instance that the popup-check function references bind as their receiver.
 */
package app.ui;

public final class PrivacyPopupChecker {
    public static final PrivacyPopupChecker INSTANCE = new PrivacyPopupChecker();
}
