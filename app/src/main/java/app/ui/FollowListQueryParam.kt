/*
 * Holds the values for one follow-list page request; the follower and following repositories each
 * build one and pass it to their request objects.
 */
package app.ui

data class FollowListQueryParam(
  val userId: String,
  val secUserId: String,
  val maxTime: Long,
  val count: Int,
  val offset: Int,
  val sourceType: Int,
  val addressBookAccess: Int,
  val pageToken: String?,
  val targetUserIds: String?,
  val liveSortBy: Int,
  val experimentConfig: String?) {

  /**
   * Replaces the generated toString with a hand-built string that lists all eleven constructor
   * fields in declaration order.
   */
  override fun toString(): String =
    "FollowRelationQueryParam(userId=" + userId + ", secUserId=" + secUserId + ", maxTime=" + maxTime +
      ", count=" + count + ", offset=" + offset + ", sourceType=" + sourceType + ", addressBookAccess=" +
      addressBookAccess + ", pageToken=" + pageToken + ", targetUserIds=" + targetUserIds + ", liveSortBy=" +
      liveSortBy + ", experimentConfig=" + experimentConfig + ")"
}
