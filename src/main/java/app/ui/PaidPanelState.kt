/*
 * Holds the tracking parameters for the paid-content pop-up as an immutable data class, so callers
 * can derive a changed set with copy() while leaving the original untouched. Most fields are
 * nullable and carry no defaults, so every constructor call must pass all sixteen values.
 */
package app.ui

/**
 * 付费内容弹窗的埋点参数。
 */
data class PaidPanelState(
    val isFromAnchor: Boolean,
    val isFromBottomBanner: Boolean,
    val isFromDramaComponent: Boolean,
    val isFromSDP: Boolean,
    val enterFrom: String?,
    val sourceWay: SourceWay,
    val index: Int,
    val isAutoDisplay: Boolean,
    val groupId: String?,
    val anchorInfo: AnchorInfo?,
    val isLimitedFree: Boolean?,
    val isFromHotZone: Boolean?,
    val sourceCard: String?,
    val sourceInfo: SourceInfo?,
    val anchorId: String?,
    val seriesEnterEntrance: String?,
) {
    /**
     * Prints all sixteen fields in declaration order, using the label text shown below rather than
     * the class name.
     */
    override fun toString(): String {
        return "PaidContentSheetETParams(isFromAnchor=$isFromAnchor, isFromBottomBanner=$isFromBottomBanner" +
            ", isFromDramaComponent=$isFromDramaComponent, isFromSDP=$isFromSDP, enterFrom=$enterFrom" +
            ", sourceWay=$sourceWay, index=$index, isAutoDisplay=$isAutoDisplay, groupId=$groupId" +
            ", anchorInfo=$anchorInfo, isLimitedFree=$isLimitedFree, isFromHotZone=$isFromHotZone" +
            ", sourceCard=$sourceCard, sourceInfo=$sourceInfo, anchorId=$anchorId" +
            ", seriesEnterEntrance=$seriesEnterEntrance)"
    }
}
