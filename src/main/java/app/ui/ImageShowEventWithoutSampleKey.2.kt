/*
 * TEA analytics key for full image show reports, with the sampleRate argument given as an empty
 * string.
 */
package app.ui

data class ImageShowEventWithoutSampleKey(
    val imageId: String = "",
) : AnalyticsEventKey(
    eventName = "aweme_im_image_show_full_report",
    sampleRate = "",
    channel = AnalyticsChannel.TEA
)
