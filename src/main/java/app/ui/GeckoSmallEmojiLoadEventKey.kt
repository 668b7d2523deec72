/*
 * Analytics key sent on the SLARDAR channel that passes the given text as its sampleRate.
 */
package app.ui

data class GeckoSmallEmojiLoadEventKey(
    val text: String,
) : AnalyticsEventKey(
    eventName = "aweme_im_gecko_small_emoji_load",
    sampleRate = text,
    channel = AnalyticsChannel.SLARDAR
)
