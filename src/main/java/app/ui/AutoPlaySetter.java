/*
 * Wraps one autoplay flag as a PlayerAction4, so it can be queued and later applied to an
 * AnimaXPlayer.
 */
package app.ui;

import com.zenlafen.animax.AnimaXPlayer;

/**
 * 自动播放
 */
public final class AutoPlaySetter implements PlayerAction4 {

    public final boolean autoPlay;

    public AutoPlaySetter(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void applyTo(AnimaXPlayer player) {
        player.setAutoPlay(autoPlay);
    }
}
