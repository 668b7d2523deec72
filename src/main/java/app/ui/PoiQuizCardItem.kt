/*
 * A diffable list item pairing a quiz entry with its bottom-button model and card status: the same
 * item means a shared non-empty poiId, the same contents means equality of all three properties
 * under the generated data-class equals, and no change payload is offered.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.quiz.data.PoiCardBottomBtnModel
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizItem

data class PoiQuizCardItem(
        val data: PoiQuizItem?,
        val poiCardBottomBtnModel: PoiCardBottomBtnModel?,
        val cardStatus: PoiCardStatus
) : DiffItem2 {
    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        if (newItem is PoiQuizCardItem) {
            val poiId = data?.poiId
            val compare = newItem.data?.poiId
            // A null poiId, or one rejected by TextHelper.isNotEmpty, never matches, so two such
            // items are always treated as different items.
            if (poiId != null && TextHelper.isNotEmpty(poiId) && poiId == compare) return true
        }
        return false
    }

    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    override fun toString(): String {
        return "PoiQuizHorizontalCardItemInfo(data=$data, poiCardBottomBtnModel=$poiCardBottomBtnModel, cardStatus=$cardStatus)"
    }
}
