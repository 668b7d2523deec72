/*
 * Holds like count, LikeState status and review-context strings as HierarchyData, all nullable
 * with null defaults; it matches PoiReviewHelpfulBtnHierarchyData except for the status type.
 */
package app.ui

data class PoiReviewHelpfulHierarchyData(
    val likedCount: Long? = null,
    val reviewStatus: LikeState? = null,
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
        const val DEFAULT_FLAG = 0
    }
}
