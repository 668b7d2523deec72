/*
 * Adapts an ImageEditItemScene to StickerSceneHost for sticker editing. It reads the count and
 * sets the tab index through the host's edit state contract, passes on the host's snapshot
 * provider, and creates a new editor or sticker component on each factory call; audio session,
 * scene and status data are reported as null, and start and release do nothing.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.scene.Scene;

public final class LiveDataDelegate implements StickerSceneHost {
    public final /* synthetic */ ImageEditItemScene host;

    public LiveDataDelegate(ImageEditItemScene host) {
        this.host = host;
    }

    @Override
    public final void onPause() {
        EditStateContract editStateContract = this.host.getEditStateContract();
        // Without a contract, pausing changes nothing.
        if (editStateContract != null) {
            editStateContract.setTabIndex(1);
        }
    }

    @Override
    public final AudioSession getAudioSession() {
        return null;
    }

    @Override
    public final LiveData<Integer> getCountLiveData() {
        EditStateContract editStateContract = this.host.getEditStateContract();
        if (editStateContract != null) {
            return editStateContract.getCount();
        }
        // Callers get null, not an empty LiveData, when the host has no contract.
        return null;
    }

    @Override
    public final Scene getScene() {
        return null;
    }

    @Override
    public final StickerSnapshotProvider getSnapshotProvider() {
        return this.host.snapshotProvider;
    }

    @Override
    public final LiveDataSourceAdapter<EditToolbarView> getStatusLiveData() {
        return null;
    }

    @Override
    public final TimePortalComponent createEditor(DiContainer diContainer) {
        return new TimePortalComponent(diContainer);
    }

    @Override
    public final UIGroupLogicComponent createSticker(DiContainer diContainer, StickerEditState2 stickerEditState2) {
        return new StickerComponent(stickerEditState2, diContainer);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void release() {
    }
}
