/*
 * Review-title item whose equals and hashCode cover all four constructor values, so two instances
 * with equal counts, filters and divider flag are equal.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct

class PdpShopReviewTitleVO(
    val showDivider: Boolean?,

    val reviewCount: Int?,

    val reviewCountStr: String?,

    val reviewFilters: List<ReviewFilterStruct>?
) : BrickItem {

    override val brickName: Int = BrickType.REVIEW.value

    override val brickStyle: BrickStyle?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdpShopReviewTitleVO) return false
        if (reviewCount != other.reviewCount) return false
        if (reviewCountStr != other.reviewCountStr) return false
        // The filter lists are compared with List equality, element by element, and two null lists
        // count as equal.
        if (reviewFilters != other.reviewFilters) return false
        if (showDivider != other.showDivider) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0; for example, reviewCount 2 with the other fields null gives 2,
        // then 62, then 1922, then 59582.
        var result = reviewCount?.hashCode() ?: 0
        result = 31 * result + (reviewCountStr?.hashCode() ?: 0)
        result = 31 * result + (reviewFilters?.hashCode() ?: 0)
        result = 31 * result + (showDivider?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "PdpShopReviewTitleVO(reviewCount=$reviewCount, reviewCountStr=$reviewCountStr, reviewFilters=$reviewFilters, showDivider=$showDivider)"
    }
}
