/*
 * Animation listener tied to a RetouchPanelComponent. It unmutes the editor player when an
 * animation starts. When the animation ends or is cancelled, it mutes the player again, disables
 * tracks and refreshes the save and selection UI.
 */
package app.ui;

public final class RetouchPlayerListener implements AnimSelectionListener {
    public final RetouchPanelComponent presenter;

    public RetouchPlayerListener(RetouchPanelComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAnimationEnd(AnimTarget target, boolean isCancelled) {
        presenter.setTracksEnabled(false);
        EditorContext2 ctx = presenter.getEditorSession();
        // Each step that looks up the session or player skips itself when either is null, and the
        // later UI updates still run.
        if (ctx != null) {
            EditPlayer player = ctx.getPlayer();
            if (player != null) {
                player.setMuted(true);
            }
        }
        EditorContext2 ctx2 = presenter.getEditorSession();
        if (ctx2 != null) {
            EditorUtils.updateTrackState(ctx2, false);
        }
        presenter.updateSaveState();
        presenter.updateSelectionUi();
    }

    @Override
    public final void onAnimationStart(AnimTarget target) {
        EditorContext2 ctx = presenter.getEditorSession();
        if (ctx != null) {
            EditPlayer player = ctx.getPlayer();
            if (player != null) {
                player.setMuted(false);
            }
        }
    }
}
