/*
 * Adds dismiss, hide and panel-attach events to the emote item callbacks.
 */
package app.ui;

public interface EmotePanelListener extends EmoteEventListener2 {
    void onDismiss();

    void onHide();

    void onPanelAttached(ActionHolder6 panelHolder);
}
