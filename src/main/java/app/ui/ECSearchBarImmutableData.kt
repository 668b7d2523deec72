/*
 * Holds the values a search bar is built from: entry source, default keyword and hint, coupon and
 * promotion strings, source flags, group ids, attached products and cards, plus extra hint
 * tracking pairs. Most fields are nullable, so readers must handle absence. isFromVideo is an Int
 * here but a String in ECSearchResultImmutableData.
 */
package app.ui

data class ECSearchBarImmutableData(
    val enterFrom: String,
    val defaultKeyword: String?,
    val defaultHint: String?,
    val activityHashCode: String,
    val counponInfo: String?,
    val promotionInfo: String?,
    val wordRichExpression: String?,
    val promotionIconOnly: String?,
    val resultAttachCard: ResultAttachCard?,
    val trafficSourceList: String,
    val isFromVideo: Int,
    val isFromComment: String?,
    val lastFromGroupId: String?,
    val attachProducts: String?,
    val hintWordProductId: String?,
    val personalContextInfo: String?,

    val enterParam: SearchEnterParam?,
    val feedSearchBarFlag: Int?,
    val mobProductPanelType: String?,
    val mobEnterGroupId: String?,
    val capsuleWords: CapsuleWords?,

    val hintExtraTrackParams: Map<String, String>?,
)
