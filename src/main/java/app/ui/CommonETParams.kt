/*
 * Holds the parameters that describe how playback was entered, such as the source component,
 * anchor, ad and source details, as one immutable value with defaults, so callers set only the
 * fields that apply.
 */
package app.ui

/**
 * Plain flags default to false, while the nullable Booleans default to null and so keep a third
 * state apart from false. Being a data class, copy() can derive variants that change single
 * fields.
 */
data class CommonETParams(
    // 是否来自短剧组件
    val isFromDramaComponent: Boolean = false,
    val isFromBottomBanner: Boolean = false,
    // 是否来自锚定框
    val isFromAnchor: Boolean = false,
    // 进入播放的场景
    val playVideoType: PlayVideoType = PlayVideoType.DEFAULT,
    // 前一个页面
    val previousPage: String = "",
    // 是否是广告
    val isAd: Boolean = false,
    // 是否来自 SDP
    val isFromSDP: Boolean = false,
    // 是否连续播放
    val isSeriesContinuationPlay: Boolean = false,
    // 锚点信息
    val anchorInfo: AnchorInfo? = null,
    // 是否限免
    val isLimitedFree: Boolean? = null,
    //是否来自热度区
    val isFromHotZone: Boolean? = null,
    val sourceCard: String? = null,
    val seriesEnterEntrance: String? = null,
    // 来源信息
    val sourceInfo: SourceInfo? = null,
    val seriesCenterFilterDict: String? = null,
    //广告信息
    val adClickId: String? = null,
    val adReqId: String? = null,
    val adCreativeId: String? = null,
    val adType: String? = null,
    val nujVideoInserted: Boolean? = null,
)
