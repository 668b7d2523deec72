/*
 * When the app goes to the background, releases the resources of the TTS panel fragment's voice
 * clone panel; coming back to the foreground does nothing.
 */
package app.ui;

public final class AppLifecyclePanelListener implements AppBackgroundListenerWrapper {
    public final TtsPanelFragment panel;

    public AppLifecyclePanelListener(TtsPanelFragment panel) {
        this.panel = panel;
    }

    @Override
    public final void onAppBackground() {
        InstantCloneView voiceClonePanel = this.panel.voiceClonePanel;
        voiceClonePanel.releaseResources();
    }

    @Override
    public final void onAppForeground() {
    }
}
