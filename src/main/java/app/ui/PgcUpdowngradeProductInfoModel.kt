/*
 * Mutable model combining the product list, an error, PGC extra callback data and per-key
 * privilege snapshots, plus two booleans recording whether the list and the privilege map were
 * set. All six fields feed equals, hashCode and toString, so two models with identical empty list
 * and map still differ if one has a set-flag true.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo

class PgcUpdowngradeProductInfoModel constructor(
  var productListInfo: List<PGCSubscriptionProductDetailWithTemplateInfo> = ArrayList(),

  var errorInfo: ErrorInfo10? = null,
  var extraCallbackData: PgcExtraCallbackData? = null,
  var packagePrivilegeInfo: Map<String, PackagePrivilegeSnapshot> = emptyMap(),
  var isProductListInfoSet: Boolean = false,
  var isPackagePrivilegeInfoSet: Boolean = false,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PgcUpdowngradeProductInfoModel) return false

    if (productListInfo != other.productListInfo) return false
    if (errorInfo != other.errorInfo) return false
    // Defers to PgcExtraCallbackData.equals, so its flags are ignored and its preCheckResult must
    // be the same instance.
    if (extraCallbackData != other.extraCallbackData) return false
    if (packagePrivilegeInfo != other.packagePrivilegeInfo) return false
    if (isProductListInfoSet != other.isProductListInfoSet) return false

    return isPackagePrivilegeInfoSet == other.isPackagePrivilegeInfoSet
  }

  override fun hashCode(): Int {
    // With the default empty list the seed is 1, as an empty List hashes to 1; an empty map later
    // adds 0, since Map hashes sum their entries.
    var result = productListInfo.hashCode()
    result = 31 * result + (errorInfo?.hashCode() ?: 0)
    result = 31 * result + (extraCallbackData?.hashCode() ?: 0)
    result = 31 * result + packagePrivilegeInfo.hashCode()
    result = 31 * result + ViewUtils5.hashBoolean(isProductListInfoSet)

    return result * 31 + ViewUtils5.hashBoolean(isPackagePrivilegeInfoSet)
  }

  override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SubscriptionUpdowngradeProductInfoModel(productListInfo=").append(productListInfo).append(", ").append("errorInfo=").append(errorInfo).append(", ").append("extraCallbackData=").append(extraCallbackData).append(", ").append("packagePrivilegeInfo=").append(packagePrivilegeInfo).append(", ").append("isProductListInfoSet=").append(isProductListInfoSet).append(", ").append("isPackagePrivilegeInfoSet=").append(isPackagePrivilegeInfoSet).append(')'))
}
