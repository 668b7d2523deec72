/*
 * Holds the mix stream URL, mixer config and push URLs; toString labels it MixInfo.
 */
package app.ui

data class MixInfo3(
    val streamUrl: String?,
    val streamMixer: RtcStreamConfig?,
    val pushUrls: List<String>?,
) {
    override fun toString(): String =
        "MixInfo(streamUrl=$streamUrl, streamMixer=$streamMixer, pushUrls=$pushUrls)"
}
