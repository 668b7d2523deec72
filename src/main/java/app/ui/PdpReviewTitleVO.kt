/*
 * Holds the nullable rating, review count, filters, aspect cards, review and policy schema for the
 * reviews title section, and exposes them as a brick item whose type is the review brick.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductDetailReview
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewAspectPercentageCard
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct

/**
 * Data holder for the reviews title section of the product-detail page.
 */
data class PdpReviewTitleVO(
    val rating: Float?,
    val reviewCount: Int?,
    val reviewFilters: List<ReviewFilterStruct>?,
    val reviewCountStr: String?,
    val reviewAspectPercentageCard: List<ReviewAspectPercentageCard>?,
    val productDetailReview: ProductDetailReview?,
    val ratingPolicyPageSchema: String?,
) : BrickItem {
    override val brickName: Int = BrickType.REVIEW.value
    /**
     * Computed on each read and always null, so this brick carries no style of its own.
     */
    override val brickStyle: BrickStyle?
        get() = null
}
