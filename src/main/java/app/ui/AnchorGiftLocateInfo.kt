/*
 * Identifies a gift to locate in the anchor panel; AnchorGiftUiDataCollector reads its
 * anchorGiftId, and only when cutSameHelper is set.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.GiftMessage

data class AnchorGiftLocateInfo(
    val source: String?,
    val anchorGiftId: Long,
    val anchorMatchItem: AnchorMatchItem?,
    val navigateRecordMsg: GiftMessage?,
    val fromGiftTrayComboCount: Int,
) {
    /**
     * The printed label is GiftAnchorPanelLocateGiftInfo, not this class's name.
     */
    override fun toString(): String =
        "GiftAnchorPanelLocateGiftInfo(source=$source, anchorGiftId=$anchorGiftId, anchorMatchItem=$anchorMatchItem, " +
            "navigateRecordMsg=$navigateRecordMsg, fromGiftTrayComboCount=$fromGiftTrayComboCount)"
}
