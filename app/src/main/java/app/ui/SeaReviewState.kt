/*
 * View state holding one untyped review value; equality uses that value's own equals, and a null
 * value hashes to 0.
 */
package app.ui

class SeaReviewState(
        val reviewData: Any? = null
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeaReviewState) return false

        if (reviewData != other.reviewData) return false

        return true
    }

    override fun hashCode(): Int {
        return reviewData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SeaReviewState(reviewData=$reviewData)"
    }
}
