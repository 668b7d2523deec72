/*
 * Immutable per-cell review state: expansion flags for the main review, appended review and two
 * seller replies, plus translation state and data. @JvmField exposes each one as a plain Java
 * field.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewTransData

data class ReviewCellState(
    @JvmField val mainReviewExpand: Boolean = false,

    @JvmField val appendReviewExpand: Boolean = false,

    @JvmField val sellerFistReplyExpand: Boolean = false,

    @JvmField val sellerAppendReplyExpand: Boolean = false,

    @JvmField val transState: Int = TranslationState.VIEW_TRANSLATION.value,

    @JvmField val transData: ReviewTransData? = null
)
