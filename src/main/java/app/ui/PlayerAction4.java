/*
 * Declares one deferred operation that is applied to an AnimaXPlayer when invoked.
 */
package app.ui;

import com.zenlafen.animax.AnimaXPlayer;

/**
 * 播放器操作接口
 */
public interface PlayerAction4 {
    void applyTo(AnimaXPlayer player);
}
