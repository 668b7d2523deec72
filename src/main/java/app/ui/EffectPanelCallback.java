/*
 * Contract for a panel owner to supply its host bar and to receive shown, hidden and dismissed
 * events.
 */
package app.ui;

public interface EffectPanelCallback {
    LevelAdjustBar getHostView();

    void onPanelDismissed();
    void onPanelHidden();
    void onPanelShown();
}
