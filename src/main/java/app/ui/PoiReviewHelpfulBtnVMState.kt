/*
 * ViewState pairing an optional LikeStateSecondary status with an optional like count; both
 * default to null.
 */
package app.ui

data class PoiReviewHelpfulBtnVMState(
    val reviewStatus: LikeStateSecondary? = null,
    val likedCount: Long? = null,
) : ViewState {
    override fun toString(): String =
        "PoiReviewHelpfulVMState(reviewStatus=$reviewStatus, likedCount=$likedCount)"
}
