/*
 * Works like the activity handler, except that the fragment serves as the registration host and
 * KeyDispatcher receives the fragment's activity instead of this handler. Volume up and down (24,
 * 25) are reported for "single_song", and it always returns false.
 */
package app.ui;

import android.view.KeyEvent;

import com.ss.android.ugc.aweme.music.ui.MusicDetailRootFragment;

public final class MusicDetailFragmentKeyHandler extends ActivityKeyHandler {
    public final MusicDetailRootFragment fragment;

    public MusicDetailFragmentKeyHandler(MusicDetailRootFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        KeyDispatcher.instance.dispatch(keyCode, event, this.fragment.getActivity());
        if (keyCode == 24 || keyCode == 25) {
            ShootVolumeReporter.report(-1, keyCode, "single_song");
        }

        return false;
    }
}
