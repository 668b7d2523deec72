/*
 * Turns volume key presses into volume events on a search video holder while its player is
 * playing, without ever consuming the key.
 */
package app.ui;

import android.view.KeyEvent;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;

public final class HolderVolumeKeyListener implements FlexibleKeyDownListener {
    public final SearchVideoHolder holder;

    public HolderVolumeKeyListener(SearchVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean shouldInterceptKey() {
        return false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        BasePlayerView playerView = this.holder.getPlayerContainer();
        // Keys are handled only when a player exists, is playing, and ClickTracker5 has volume
        // keys enabled.
        if (!(playerView == null || !playerView.isPlaying() || !ClickTracker5.INSTANCE.isVolumeKeyEnabled())) {
            if (keyCode == 24 || keyCode == 25) {
                // Videos that use panel volume get the local dispatch, the rest go through
                // dispatchVolumeEvent; key code 24 maps to turning up and 25 to turning down,
                // matching Android's volume up and down key codes.
                if (!FeedPanelResolver.usesPanelVolume(this.holder.aweme)) {
                    this.holder.dispatchVolumeEvent(keyCode == 24 ? ActionSource3.TURN_UP_VOLUME : ActionSource3.TURN_DOWN_VOLUME);
                } else {
                    this.holder.dispatchVolumeEventLocal(keyCode == 24 ? ActionSource3.TURN_UP_VOLUME : ActionSource3.TURN_DOWN_VOLUME);
                }
            }
        }
        // Always returns false, so the key is never reported as consumed.
        return false;
    }
}
