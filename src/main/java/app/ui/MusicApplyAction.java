/*
 * Action callback bound to one music item. Applying passes the adapter, music and page callbacks
 * to the vertical music view and then closes its sheet. Dismissing only closes the sheet.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2;

public final class MusicApplyAction implements ActionCallback44 {
    public final VerticalMusicViewV2 musicView;
    public final MusicListAdapter adapter;
    public final MusicModel music;
    public final MusicPageCallbacks callbacks;

    @Override
    public final void onApply() {
        this.musicView.applyMusic(this.adapter, this.music, this.callbacks);
        // The sheet is dismissed only after applyMusic returns, so it stays open while the music
        // is applied.
        this.musicView.sheetController.dismiss();
    }

    @Override
    public final void onDismiss() {
        this.musicView.sheetController.dismiss();
    }

    public MusicApplyAction(VerticalMusicViewV2 verticalMusicView, MusicListAdapter adapter, MusicModel music, MusicPageCallbacks callbacks) {
        this.musicView = verticalMusicView;
        this.adapter = adapter;
        this.music = music;
        this.callbacks = callbacks;
    }
}
