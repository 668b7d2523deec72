/*
 * Reads a playback progress reset AB config lazily through the injected manager; the
 * cover-on-pause switch only counts when the main switch is on.
 */
package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.SearchPlaybackProgressResetConfig

/**
 * 搜索视频播放进度重置总控实验
 */
object PlaybackProgressResetConfigHolder {

    private val defaultConfig = SearchPlaybackProgressResetConfig(0, 0)

    private val lazyConfig = lazy {
        // With the nullable cast, a null result makes null == 1 false, so both checks return
        // false.
        InjectManager.root.getService(IABManager::class.java).getValueSafely(
            SearchPlaybackProgressResetConfig::class.java, defaultConfig
        ) as SearchPlaybackProgressResetConfig?
    }

    /**
     * AB快照 判断 总控是否开启
     */
    fun isPlaybackProgressResetEnabled() = lazyConfig.value?.enablePlaybackProgressReset == 1

    /**
     * AB快照 判断 展示封面是否开启
     */
    fun isShowCoverWhenPauseEnabled() =
        lazyConfig.value?.enablePlaybackProgressReset == 1 &&
                lazyConfig.value?.enableShowCoverWhenPause == 1
}
