/*
 * Close listener for the music list panel. On close it reselects the panel model's music through
 * the fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.v2.panel.MusicListPanelFragment;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicPanelSelectListener implements DismissListener {

    public final MusicListPanelFragment fragment;

    public final MusicModel model;

    @Override
    public final void onCloseClicked() {
        // The fragment supplies a select listener for this model. The result is used directly,
        // with no null check.
        this.fragment.getMusicSelectListener(this.model).selectMusicId(this.model.getMusicId());
    }

    public MusicPanelSelectListener(MusicListPanelFragment musicListPanelFragment, MusicModel musicModel) {
        this.fragment = musicListPanelFragment;
        this.model = musicModel;
    }
}
