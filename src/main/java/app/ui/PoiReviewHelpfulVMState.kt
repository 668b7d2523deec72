/*
 * ViewState holding an optional LikeState status and like count.
 */
package app.ui

data class PoiReviewHelpfulVMState(
    val reviewStatus: LikeState? = null,
    val likedCount: Long? = null,
) : ViewState {
}
