/*
 * Value object carrying the settings a bulletin comment sheet is built from: the bb and bb item
 * ids, the creator's identity and avatar, the comment count, the comment, channel and action
 * switches, and the entry and cache options. Equality, hashing and the text form each cover all
 * twelve constructor fields, so two instances built from the same values compare equal and hash
 * alike.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

class BulletinCommentSheetHierarchyData(
    val bbId: Long,
    val bbItemId: Long,
    val isIdentityCreator: Boolean,
    val creatorAvatar: UrlModel?,
    val totalCommentsTotal: Int,
    val enableComment: Boolean,
    val isChannelOpen: Boolean,
    val enableAction: Boolean,
    val contentType: String,
    val openKeyboard: Boolean,
    val enterFrom: String,
    val useCacheData: Boolean
) : HierarchyData {

  /**
   * Returns true at once for the same reference, false for any other type, then checks the fields
   * in declaration order and stops at the first mismatch. creatorAvatar is compared with ==, so
   * two null avatars count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BulletinCommentSheetHierarchyData) return false

    if (bbId != other.bbId) return false
    if (bbItemId != other.bbItemId) return false
    if (isIdentityCreator != other.isIdentityCreator) return false
    if (creatorAvatar != other.creatorAvatar) return false
    if (totalCommentsTotal != other.totalCommentsTotal) return false
    if (enableComment != other.enableComment) return false
    if (isChannelOpen != other.isChannelOpen) return false
    if (enableAction != other.enableAction) return false
    if (contentType != other.contentType) return false
    if (openKeyboard != other.openKeyboard) return false
    if (enterFrom != other.enterFrom) return false
    if (useCacheData != other.useCacheData) return false
    return true
  }

  /**
   * Mixes the same fields in the same order as equals with multiplier 31, so equal instances give
   * equal hashes; for the first two fields the result is hashLong(bbId) * 31 + hashLong(bbItemId).
   * Int overflow wraps, which keeps the result deterministic.
   */
  override fun hashCode(): Int {
    var result = HashUtils.hashLong(bbId)
    result = result * 31 + HashUtils.hashLong(bbItemId)
    result = result * 31 + HashUtils.hashBoolean(isIdentityCreator)
    // A null avatar contributes 0.
    result = result * 31 + (creatorAvatar?.hashCode() ?: 0)
    // The count is an Int already, so it is added without a helper.
    result = result * 31 + totalCommentsTotal
    result = result * 31 + HashUtils.hashBoolean(enableComment)
    result = result * 31 + HashUtils.hashBoolean(isChannelOpen)
    result = result * 31 + HashUtils.hashBoolean(enableAction)
    result = result * 31 + contentType.hashCode()
    result = result * 31 + HashUtils.hashBoolean(openKeyboard)
    result = result * 31 + enterFrom.hashCode()
    result = result * 31 + HashUtils.hashBoolean(useCacheData)
    return result
  }

  /**
   * Lists every field in declaration order, one name=value pair each.
   */
  override fun toString() =
      "BulletinCommentSheetHierarchyData(bbId=$bbId, bbItemId=$bbItemId" +
          ", isIdentityCreator=$isIdentityCreator, creatorAvatar=$creatorAvatar" +
          ", totalCommentsTotal=$totalCommentsTotal, enableComment=$enableComment" +
          ", isChannelOpen=$isChannelOpen, enableAction=$enableAction, contentType=$contentType" +
          ", openKeyboard=$openKeyboard, enterFrom=$enterFrom, useCacheData=$useCacheData)"
}
