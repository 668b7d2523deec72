/*
 * Base class that applies a music selection change to the panel options, the config's volume view
 * and the music repository. The caller passes the new selected state to applySelection. Subclasses
 * bind the view and observe the lifecycle.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class MusicSelectionController {
    public final MusicPanelConfig2 params;
    public final FlagHolder101 enabledFlag;
    public final MusicPanelPresenter4 musicPanel;
    public final MusicPanelController controller;
    public boolean ignoreNextChange;
    public abstract void bindView(View root);

    public final void applySelection(boolean selected) {
        // Special path: when the controller has no more music and the enabled flag is set, the
        // flag is cleared and the volume reset to 1.0. The method then returns without storing the
        // selection or notifying the repository.
        if (!this.controller.hasMoreMusic() && this.enabledFlag.enabled) {
            this.enabledFlag.enabled = false;
            this.musicPanel.getPanelState().volume = 1.0F;
            this.ignoreNextChange = false;
            MusicPanelView4 view = this.params.uiState;
            float volume = this.musicPanel.getPanelState().volume;
            this.musicPanel.getPanelState();
            view.setVolume(volume);
            return;
        }
        this.musicPanel.getPanelState().selected = selected;
        if (selected) {
            MusicPanelView4 view = this.params.uiState;
            // A stored volume of 0 is raised to 1.0, so selecting after a mute restores full
            // volume; any other stored value is kept.
            if (this.musicPanel.getPanelState().volume == 0.0F) {
                this.musicPanel.getPanelState().volume = 1.0F;
            }
            float volume = this.musicPanel.getPanelState().volume;
            this.musicPanel.getPanelState();
            view.setVolume(volume);
            if (this.controller.hasMoreMusic()) {
                view.refresh();
            }
        } else {
            // Deselecting sets only the view to 0 and leaves the stored panel volume as it is, so
            // a later selection restores that value.
            this.params.uiState.setVolume(0.0F);
        }
        if (!this.ignoreNextChange) {
            this.params.musicRepo.onSelectionChanged(selected);
        }
        // The flag is cleared on both paths through this method, so each suppression covers just
        // one call.
        this.ignoreNextChange = false;
    }

    public void release() {
    }

    public MusicSelectionController(MusicPanelConfig2 params, FlagHolder101 enabledFlag, MusicPanelPresenter4 musicPanel, MusicPanelController controller) {
        this.params = params;
        this.enabledFlag = enabledFlag;
        this.musicPanel = musicPanel;
        this.controller = controller;
        // Starts true, so the first selection change after construction is not reported to the
        // repository.
        this.ignoreNextChange = true;
    }

    public abstract void observeLifecycle(LifecycleOwner lifecycleOwner);

}
