/*
 * Popup listener that keeps the audio panel's list timing state in step with show and hide events.
 * It also reports each visibility change under the ep_audio_list key.
 */
package app.ui;

public final class DurationTracker3 implements PopupListener3 {
    public final EditorContext2 editorContext;
    public final AudioMusicPanel panel;

    public DurationTracker3(AudioMusicPanel audioSelectPanel, EditorContext2 editorContext) {
        this.panel = audioSelectPanel;
        this.editorContext = editorContext;
    }

    @Override
    public final void onShow() {
        // Moves the current time back by the recorded span, endMillis minus startMillis. For
        // example, a clock of 10000 with a 3000 span gives 7000.
        long currentTimeMillis = System.currentTimeMillis() - (this.panel.audioListState.endMillis - this.panel.audioListState.startMillis);
        this.panel.audioListState.lastElapsed = currentTimeMillis;
        // lastElapsed and accumulated both get the same shifted value, and each assignment is
        // followed by its own flush.
        this.panel.audioListState.flush();
        this.panel.audioListState.accumulated = currentTimeMillis;
        this.panel.audioListState.flush();
    }

    @Override
    public final void onHide() {
        // Stops at the same shifted timestamp that onShow computes, rather than the raw clock.
        this.panel.audioListState.stopAt(System.currentTimeMillis() - (this.panel.audioListState.endMillis - this.panel.audioListState.startMillis));
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        AnimPanelEvent.report(this.editorContext, "ep_audio_list", null, visible);
    }
}
