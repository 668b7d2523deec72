/*
 * Reacts to panel state changes from the slide guide's session. In state 1 it pauses a playing
 * player, remembers that it did, and calls scrollPanelToSelected(false). In state 0 it saves the
 * control area height, resumes playback only if it had paused it, and calls
 * scrollPanelToSelected(true). Other states and a missing session are ignored.
 */
package app.ui;

public final class PanelStateController implements EditorStateListener {
    public final SlideAdjustGuide slideGuide;
    public final PreviewHost previewHost;
    /**
     * Set only when this controller paused the player, so state 0 never starts playback that was
     * already stopped.
     */
    public boolean wasPlayingBeforeScroll;

    public PanelStateController(
            PreviewHost previewHost,
            SlideAdjustGuide slideGuide
    ) {
        this.slideGuide = slideGuide;
        this.previewHost = previewHost;
    }

    @Override
    public void onStateChanged(int newState, boolean isVisible) {
        EditorContext2 sceneOwner = slideGuide.getSession();
        if (sceneOwner == null) {
            return;
        }

        if (newState == 0) {
            EditorProPrefs prefs = EditorProPrefs.INSTANCE;
            EditorProPrefs.setControlViewHeight(previewHost.getControlAreaHeight());

            if (wasPlayingBeforeScroll) {
                wasPlayingBeforeScroll = false;
                sceneOwner.getPlayer().play(false);
            }
            slideGuide.scrollPanelToSelected(true);
        } else if (newState == 1) {
            if (sceneOwner.getPlayer().isPlaying()) {
                wasPlayingBeforeScroll = true;
                sceneOwner.getPlayer().pause(false);
            }
            slideGuide.scrollPanelToSelected(false);
        }
    }
}
