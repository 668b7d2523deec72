/*
 * Holds an optional banner title and rich-text tips detail as an immutable value with structural
 * equality, so two instances are equal exactly when both fields match.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

class InnerSheetInfo(
    val bannerTitle: String?,
    val bannerTipsDetail: ECRichText?
) {
  /**
   * Builds an instance with both fields null, which equals any other all-null instance.
   */
  constructor() : this(null, null)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InnerSheetInfo) return false
    if (bannerTipsDetail != other.bannerTipsDetail) return false
    if (bannerTitle != other.bannerTitle) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the fields in the same order that equals compares them, and treats null as 0.
    var result = bannerTipsDetail?.hashCode() ?: 0
    result = 31 * result + (bannerTitle?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "InnerSheetInfo(bannerTipsDetail=" + bannerTipsDetail + ", bannerTitle=" + bannerTitle + ")"
  }
}
