/*
 * Holds the helpful button's like count, LikeStateSecondary status and review-context strings as
 * HierarchyData; every field is nullable and defaults to null, so callers may pass any subset.
 */
package app.ui

data class PoiReviewHelpfulBtnHierarchyData(
    val likedCount: Long? = null,
    val reviewStatus: LikeStateSecondary? = null,
    val reviewId: String? = null,
    val localReviewFlag: String? = null,
    val reviewOrder: Int? = null,
    val enterFrom: String? = null,
    val enterMethod: String? = null,
    val collectInfo: String? = null,
    val logId: String? = null,
    val fromGroupId: String? = null,
    val enterPosition: String? = null
) : HierarchyData {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
