/*
 * Single-method contract for a back-press handler that returns a boolean result.
 */
package app.ui;

public interface PrivacyBackPressHandler {
    boolean onBackPressed();
}
