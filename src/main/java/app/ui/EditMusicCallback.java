/*
 * Passes list-loading events from a music loader to the owning collect tab. Loaded and paged music
 * go into the tab's data source controller. Confirm, cancel and page events also post a runnable
 * to the tab's main handler and send an edit_music report tagged with the collect tab key.
 */
package app.ui;

import Y.ARunnableS119S0100000_34;
import Y.ARunnableS28S0210000_34;

import android.os.Handler;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public final class EditMusicCallback implements MusicListCallback {
    public final CollectTab owner;

    public EditMusicCallback(CollectTab collectMusic) {
        this.owner = collectMusic;
    }

    @Override
    public final void onLoaded(List<? extends MusicModel> musicList) {
        ((MusicPanelController) this.owner.dataSource.getValue()).updateMusicList(musicList);
    }

    @Override
    public final void onConfirm() {
        ((Handler) this.owner.mainHandler.getValue()).post(new ARunnableS119S0100000_34(this.owner, 153));
        // Confirm and cancel report with the last flag false; only onPageLoaded passes true.
        EffectReporter5.INSTANCE.report("edit_music", MusicTab.TAB_COLLECT.getStringValue(), "", false);
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onCancel() {
        ((Handler) this.owner.mainHandler.getValue()).post(new ARunnableS119S0100000_34(this.owner, 154));
        EffectReporter5.INSTANCE.report("edit_music", MusicTab.TAB_COLLECT.getStringValue(), "", false);
    }

    @Override
    public final void onPageLoaded(List<? extends MusicModel> newMusic, boolean isListEnd) {
        // Each item is added to the controller first, and the runnable posted afterwards gets the
        // same page and end flag.
        for (MusicModel musicModel : newMusic) {
            ((MusicPanelController) this.owner.dataSource.getValue()).addMusic(musicModel);
        }
        ((Handler) this.owner.mainHandler.getValue()).post(new ARunnableS28S0210000_34(this.owner, newMusic, isListEnd, 1));
        EffectReporter5.INSTANCE.report("edit_music", MusicTab.TAB_COLLECT.getStringValue(), "", true);
    }
}
