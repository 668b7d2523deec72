/*
 * Wraps a loop flag as a PlayerAction4 that later calls setLoop on the given player.
 */
package app.ui;

import com.zenlafen.animax.AnimaXPlayer;

/**
 * 循环播放
 */
public final class LoopSetter implements PlayerAction4 {

    public final boolean loop;

    public LoopSetter(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void applyTo(AnimaXPlayer player) {
        player.setLoop(loop);
    }
}
