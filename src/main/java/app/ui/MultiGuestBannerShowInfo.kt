/*
 * Holds whether a banner shows, plus optional type, room and texts.
 */
package app.ui

data class MultiGuestBannerShowInfo(
    val bannerShow: Boolean,
    val bannerType: BannerType3? = null,
    val roomId: Long? = null,
    val contentText: String? = null,
    val joinText: String? = null
)
