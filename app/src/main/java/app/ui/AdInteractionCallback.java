/*
 * Callback contract for ad interactions: integer event codes, a two-flag connect step and
 * dismissal.
 */
package app.ui;

public interface AdInteractionCallback {
    void onEvent(int eventCode);

    void connect(boolean z, boolean z2);

    void onDismiss();
}
