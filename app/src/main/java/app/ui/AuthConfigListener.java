/*
 * Callback contract for reporting either auth setup failure with a reason or readiness.
 */
package app.ui;

public interface AuthConfigListener {
    void onAuthFailed(String reason);

    void onAuthReady();
}
