/*
 * Turns playback milestones of an ad card and of its product videos into ad log events on one
 * shared session. Each method writes one debug line and then one logAd call. Only logWholePlay and
 * logProductPlay call session.withContext, so the AdProductIndex they set stays in effect for
 * every later milestone until the next play call replaces it. Whole-card play uses index 0 with
 * the play order, while product play uses the video index. Quartile, midpoint and over events pass
 * the caller's duration into the logged payload.
 */
package app.ui

import kotlin.jvm.internal.AwS27S0001000_16

/**
 * 播放日志打点
 */
class PlaybackEventLogger(val session: AnoleCardLogger) {

    /**
     * 广告卡开始播放
     */
    fun logWholePlay(playOrder: Int) {
        Logger10.logDebug("playback", "whole play: playOrder is $playOrder, duration is ${0}")
        // Sets the context before logging, so this event and the following ones carry product
        // index 0 and the current play order.
        session.withContext(AdProductIndex(0, playOrder))
        session.logAd(
            AdLogConfig.WHOLE_PLAY,
            AwS27S0001000_16(36)
        )
    }

    /**
     * 广告卡播放结束
     */
    fun logWholeOver(playOrder: Int, totalCount: Int) {
        // Here playOrder appears only in the debug line, and no context is set. The payload
        // carries totalCount instead of a duration, and the context comes from the most recent
        // play call.
        Logger10.logDebug("playback", "whole over: playOrder is $playOrder")
        session.logAd(
            AdLogConfig.WHOLE_OVER,
            AwS27S0001000_16(totalCount, 28)
        )
    }

    /**
     * playOrder and videoIndex appear only in the debug line. The logged event carries whatever
     * context the last play call set.
     */
    fun logPlay2s(playOrder: Int, videoIndex: Int) {
        Logger10.logDebug("playback", "play2s: playOrder is $playOrder, videoIndex is $videoIndex")
        session.logAd(
            AdLogConfig.PLAY_2S
        )
    }

    /**
     * Works the same way as logPlay2s: the arguments go only to the debug line, and the context
     * comes from the previous play call.
     */
    fun logPlay6s(playOrder: Int, videoIndex: Int) {
        Logger10.logDebug("playback", "play6s: playOrder is $playOrder, videoIndex is $videoIndex")
        session.logAd(
            AdLogConfig.PLAY_6S
        )
    }

    /**
     * 卡片开始播放
     */
    fun logProductPlay(playOrder: Int, videoIndex: Int) {
        Logger10.logDebug("playback", "product play: playOrder is $playOrder, duration is ${0}, videoIndex is $videoIndex")
        // Switches the context to this video's index, so product milestones logged afterwards
        // report this index until the next play call.
        session.withContext(AdProductIndex(videoIndex, playOrder))
        session.logAd(
            AdLogConfig.PRODUCT_PLAY,
            AwS27S0001000_16(39)
        )
    }

    /**
     * 卡片播放2秒
     */
    fun logProductPlay2s(playOrder: Int, videoIndex: Int) {
        // No context is set here, so the event is tied to the index set by the preceding
        // logProductPlay.
        Logger10.logDebug("playback", "product play2s: playOrder is $playOrder, videoIndex is $videoIndex")
        session.logAd(
            AdLogConfig.PRODUCT_PLAY_2S
        )
    }

    /**
     * 卡片播放6秒
     */
    fun logProductPlay6s(playOrder: Int, videoIndex: Int) {
        Logger10.logDebug("playback", "product play6s: playOrder is $playOrder, videoIndex is $videoIndex")
        session.logAd(
            AdLogConfig.PRODUCT_PLAY_6S
        )
    }

    /**
     * duration is forwarded unchanged into the payload, and the caller decides what it measures.
     */
    fun logPlayFirstQuartile(playOrder: Int, videoIndex: Int, duration: Int) {
        Logger10.logDebug("playback", "playFirstQuartile: playOrder is $playOrder, videoIndex is $videoIndex")
        session.logAd(
            AdLogConfig.PLAY_FIRST_QUARTILE,
            AwS27S0001000_16(duration, 26)
        )
    }

    fun logPlayMidPoint(playOrder: Int, videoIndex: Int, duration: Int) {
        Logger10.logDebug("playback", "playMidPoint: playOrder is $playOrder, videoIndex is $videoIndex")
        session.logAd(
            AdLogConfig.PLAY_MIDPOINT,
            AwS27S0001000_16(duration, 27)
        )
    }

    fun logProductFirstQuartile(playOrder: Int, videoIndex: Int, duration: Int) {
        Logger10.logDebug("playback", "productFirstQuartile: playOrder is $playOrder, videoIndex is $videoIndex, duration is $duration")
        session.logAd(
            AdLogConfig.PRODUCT_FIRST_QUARTILE,
            AwS27S0001000_16(duration, 29)
        )
    }

    fun logProductMidPoint(playOrder: Int, videoIndex: Int, duration: Int) {
        Logger10.logDebug("playback", "productMidPoint: playOrder is $playOrder, videoIndex is $videoIndex, duration is $duration")
        session.logAd(
            AdLogConfig.PRODUCT_MIDPOINT,
            AwS27S0001000_16(duration, 30)
        )
    }

    /**
     * 卡片播放结束
     */
    fun logProductOver(playOrder: Int, videoIndex: Int, duration: Int) {
        // Uses the duration the caller passed in; the adapter supplies the full stats duration of
        // the video that just ended.
        Logger10.logDebug("playback", "product over: playOrder is $playOrder, duration is $duration, videoIndex is $videoIndex")
        session.logAd(
            AdLogConfig.PRODUCT_OVER,
            AwS27S0001000_16(duration, 31)
        )
    }

    fun logProductThirdQuartile(playOrder: Int, videoIndex: Int, duration: Int) {
        Logger10.logDebug("playback", "productThirdQuartile: playOrder is $playOrder, videoIndex is $videoIndex, duration is $duration")
        session.logAd(
            AdLogConfig.PRODUCT_THIRD_QUARTILE,
            AwS27S0001000_16(duration, 32)
        )
    }

    fun logPlayThirdQuartile(playOrder: Int, videoIndex: Int, duration: Int) {
        Logger10.logDebug("playback", "playThirdQuartile: playOrder is $playOrder, videoIndex is $videoIndex")
        session.logAd(
            AdLogConfig.PLAY_THIRD_QUARTILE,
            AwS27S0001000_16(duration, 33)
        )
    }
}
