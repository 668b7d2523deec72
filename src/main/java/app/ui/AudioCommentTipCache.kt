/*
 * Keeps the audio-comment play-tip show count in memory, reading it from Keva once and serving the
 * cached copy afterwards.
 */
package app.ui

import com.bytedance.keva.Keva

/**
 * 缓存音频评论播放提示的相关状态
 */
object AudioCommentTipCache {

    var lastCheckTime: Long = -1L

    var cachedShowCount = -1

    var cachedFlag: Boolean? = null

    val kevaHolder = lazy { ArrayLazyFactory.get(Constants502.TOP_COMMENT_RESTORE) }

    fun getKeva(): Keva {
        return kevaHolder.value
    }

    fun getPlayTipShowCount(): Int {
        // -1 marks "not loaded yet"; the stored value (default 0) replaces it on the first call.
        if (cachedShowCount == -1) {
            cachedShowCount = getKeva().getInt("key_audio_comment_play_tip_show_count", 0)

            // debug text, built but not emitted
            "getAudioCommentPlayTipShowCount init from keva: $cachedShowCount"
        }
        return cachedShowCount
    }
}
