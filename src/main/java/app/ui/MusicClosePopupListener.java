/*
 * Close listener for a music popup on the shoot assem. On close it reports the click, then
 * reselects the popup's music.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicClosePopupListener implements DismissListener {

    public final MusicShootAssem assem;

    public final MusicModel model;

    @Override
    public final void onCloseClicked() {
        // The close action is reported first, so it is logged even when the assem has no music
        // player. The player is optional and reselection is skipped without it.
        this.assem.reportDialogAction(ActionKind.CLICK_CLOSE);
        MusicSelectListener selectItem = this.assem.musicPlayer;
        if (selectItem != null) {
            selectItem.selectMusicId(this.model.getMusicId());
        }
    }

    public MusicClosePopupListener(MusicShootAssem musicShootAssem, MusicModel musicModel) {
        this.assem = musicShootAssem;
        this.model = musicModel;
    }
}
