/*
 * Bypasses pooling: obtainItem and acquirePlayer both build a fresh TTKPlayerV2Temp1 from the
 * given config and options. They skip the accepts check and the lock, and they never call setPool.
 */
package app.ui;

import com.ss.ttvideo.TTKPlayerV2Temp1;

/**
 * 不经过缓存池，每次直接创建新的播放器实例
 */
public final class DirectPlayerPool extends PlayerPool3 {

    @Override
    public final PooledItem obtainItem(PlayerConfig2 VideoPlayerConfig, PlayerOptions2 baseVideoPlayOptions) {
        return new TTKPlayerV2Temp1(VideoPlayerConfig, baseVideoPlayOptions);
    }

    @Override
    public final ParamKey acquirePlayer(PlayerConfig2 VideoPlayerConfig, PlayerOptions2 baseVideoPlayOptions) {
        return new TTKPlayerV2Temp1(VideoPlayerConfig, baseVideoPlayOptions);
    }
}
