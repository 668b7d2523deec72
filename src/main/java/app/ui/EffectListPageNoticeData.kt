/*
 * A banner notice: a type code plus an optional payload, unknown by default.
 */
package app.ui

data class EffectListPageNoticeData(
    val noticeType: Int = BannerType.UNKNOWN_POPUP_BANNER.bannerType,
    val rawData: Any? = null,
)
