/*
 * Routes an emote view's action events back to its widget: an input change sets the widget's input
 * state, and an action dismisses through panelEventListener when one is set.
 */
package app.ui;

public final class EmotePanelCallback implements EmoteActionListener {
    public final EmotePanelWidget tab;

    public EmotePanelCallback(EmotePanelWidget tab) {
        this.tab = tab;
    }

    @Override
    public final void onInputEnabledChanged(boolean enabled) {
        this.tab.setInputEnabled(enabled);
    }

    @Override
    public final void onAction() {
        EmotePanelListener emotePanelListener = this.tab.panelEventListener;
        if (emotePanelListener != null) {
            emotePanelListener.onDismiss();
        }
    }
}
