/*
 * Holds the query for one follow-relation request, with a fixed page size of 20 and
 * afterVcdAuthorize of 0 added to the caller's values.
 */
package app.ui

data class FollowRelationQueryParam(
  val userId: String,
  val secUserId: String,
  val maxTime: Long,
  val offset: Int,
  val sourceType: Int,
  val addressBookAccess: Int,
  val vcdCount: Int
) {

  /**
   * Declared in the body, so the generated equals ignores count and afterVcdAuthorize; both are
   * the same constant in every instance, so equal params still hash alike.
   */
  val count: Int = 20
  val afterVcdAuthorize: Int = 0

  // count and afterVcdAuthorize are part of the hash, in field order.
  override fun hashCode(): Int =
    (((((((userId.hashCode() * 31 + secUserId.hashCode()) * 31 + maxTime.hashCode()) * 31 + count) * 31 +
      offset) * 31 + sourceType) * 31 + addressBookAccess) * 31 + vcdCount) * 31 + afterVcdAuthorize

  /**
   * Written by hand so that the two body fields appear in the output.
   */
  override fun toString(): String =
    "FollowRelationQueryParam(userId=" + userId + ", secUserId=" + secUserId + ", maxTime=" + maxTime +
      ", count=" + count + ", offset=" + offset + ", sourceType=" + sourceType + ", addressBookAccess=" +
      addressBookAccess + ", vcdCount=" + vcdCount + ", afterVcdAuthorize=" + afterVcdAuthorize + ')'
}
