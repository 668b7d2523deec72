/*
 * Pairs a highlight cell with a top flag; both diff checks use full data-class equality.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.HighlightCellItem

data class HighlightClipItemUiModel(val item: HighlightCellItem, val isTopHighlight: Boolean) :
    DiffItem2 {

    override fun areContentsTheSame(item: DiffItem2) = item == this

    override fun areItemTheSame(item: DiffItem2) = item == this
}
