/*
 * Pairs one review media entry with its review info. withReviewItem, an extension declared in the
 * companion, builds a new item with the same media and the given review info.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewMedia

/**
 * 图片item -> review信息
 * @property reviewItem ReviewInfo?
 */
data class ReviewImageItem(val media: ReviewMedia? = null,
                           val reviewItem: ReviewInfo? = null) {
    companion object {
        @JvmStatic
        fun ReviewImageItem.withReviewItem(reviewItem: ReviewInfo?): ReviewImageItem {
            return ReviewImageItem(this.media, reviewItem)
        }
    }
}
