/*
 * Wraps one platform discount record as a value type, delegating equality, hash and string form to
 * that single non-null field.
 */
package app.ui

class PromotionBannerInfo(
    val platformDiscounts: PlatformDiscountInfo
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PromotionBannerInfo) return false
    if (platformDiscounts != other.platformDiscounts) return false
    return true
  }

  override fun hashCode(): Int {
    return platformDiscounts.hashCode()
  }

  override fun toString(): String {
    return "PromotionBannerInfo(platformDiscounts=" + platformDiscounts + ")"
  }
}
