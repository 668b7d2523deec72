/*
 * Groups URI parts, merchant, login and region settings into one value with field-based equality,
 * usable as a ChannelSource.
 */
package app.ui

data class PipoAuthData(
    val schema: String,
    val host: String,
    val path: String,
    val merchantId: String,
    val authType: String,
    val loginScene: String,
    val country: String,
    val useNativeRegion: Boolean,
    val enterDuration: Long,
    val extra: Map<String, String>?,
    val sourceBtmToken: String?,
) : ChannelSource
