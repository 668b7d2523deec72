/*
 * Immutable view state for an ad shown during playback. Its event values are wrapped in OneShot,
 * and countDownTime starts at -1.
 */
package app.ui

data class MidAdState(
    val requestSuccess: OneShot<Boolean> = OneShot(false),
    val countDownTime: OneShot<Int> = OneShot(-1),
    val skipAdTime: OneShot<Int?> = OneShot(null),

    // 展示插屏广告
    val enterReplaceAd: OneShot<Boolean> = OneShot(false),
    // 回到正片播放
    val enterReplaceOrigin: OneShot<Boolean> = OneShot(false),

    val hideCountDown: OneShot<Unit>?=null,
    val enterClearMode: OneShot<Unit>?=null
) : ViewState
