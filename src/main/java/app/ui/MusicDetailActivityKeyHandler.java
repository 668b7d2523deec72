/*
 * Key listener for the music detail activity: each key-down goes to KeyDispatcher with this
 * handler, volume up and down (key codes 24 and 25) are reported for "single_song", and it always
 * returns false.
 */
package app.ui;

import android.view.KeyEvent;

import com.ss.android.ugc.aweme.music.ui.MusicDetailActivity;

public final class MusicDetailActivityKeyHandler extends ActivityKeyHandler {
    public MusicDetailActivityKeyHandler(MusicDetailActivity activity) {
        super(activity);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        KeyDispatcher.instance.dispatch(keyCode, event, this);
        if (keyCode == 24 || keyCode == 25) {
            ShootVolumeReporter.report(-1, keyCode, "single_song");
        }

        return false;
    }
}
