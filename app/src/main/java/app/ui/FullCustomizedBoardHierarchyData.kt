/*
 * Bundles one board under edit into a single value: its item, version, rich-text content, type
 * code, entrance, optional template id, tracking data and a hint text. DecorationTextAttachAction
 * reads the hint from it to fill an empty first paragraph. The type code drives two derived flags,
 * and equality and hash cover all eight constructor fields.
 */
package app.ui

import android.text.Spannable

import com.bytedance.android.livesdk.model.BoardItem

class FullCustomizedBoardHierarchyData(
    val currentBoardItem: BoardItem,
    val currentBoardVersion: Int,
    var currentRichTextSpannable: Spannable,
    val boardType: Int,
    val boardEntrance: String,
    val fullCustomizedTemplateId: String?,
    val editEventTracking: BoardEditEventTrackingData,
    val hintTextFromRecTemplateBoard: String
) : HierarchyData {
    /**
     * Only type code 5 counts as fully customized.
     */
    val isFullCustomized: Boolean
        get() = boardType == 5

    /**
     * Both 1 and 5 count as template types, so every fully customized board is also a template
     * board, but type 1 is not fully customized.
     */
    val isTemplateBoardType: Boolean
        get() = boardType == 1
             || boardType == 5

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullCustomizedBoardHierarchyData) return false

        if (currentBoardItem != other.currentBoardItem) return false
        if (currentBoardVersion != other.currentBoardVersion) return false
        // currentRichTextSpannable is a var and takes part in equals and hashCode, so reassigning
        // it changes both results for the same instance.
        if (currentRichTextSpannable != other.currentRichTextSpannable) return false
        if (boardType != other.boardType) return false
        if (boardEntrance != other.boardEntrance) return false
        if (fullCustomizedTemplateId != other.fullCustomizedTemplateId) return false
        if (editEventTracking != other.editEventTracking) return false
        if (hintTextFromRecTemplateBoard != other.hintTextFromRecTemplateBoard) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentBoardItem.hashCode()
        result = 31 * result + currentBoardVersion
        result = 31 * result + currentRichTextSpannable.hashCode()
        result = 31 * result + boardType
        result = 31 * result + boardEntrance.hashCode()
        // A null template id adds 0 to the hash, so two boards that differ only in having null
        // versus a string whose hash is 0 still compare unequal through equals.
        result = 31 * result + (fullCustomizedTemplateId?.hashCode() ?: 0)
        result = 31 * result + editEventTracking.hashCode()
        result = 31 * result + hintTextFromRecTemplateBoard.hashCode()
        return result
    }

    override fun toString(): String {
        return "FullCustomizedBoardHierarchyData(currentBoardItem=$currentBoardItem, currentBoardVersion=$currentBoardVersion, currentRichTextSpannable=$currentRichTextSpannable, boardType=$boardType, boardEntrance=$boardEntrance, fullCustomizedTemplateId=$fullCustomizedTemplateId, editEventTracking=$editEventTracking, hintTextFromRecTemplateBoard=$hintTextFromRecTemplateBoard)"
    }
}
