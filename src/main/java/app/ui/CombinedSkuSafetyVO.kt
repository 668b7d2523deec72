/*
 * Diff item wrapping an optional ProductSafetyModule: areItemTheSame treats any two instances as
 * the same item, while equals and hashCode depend only on the module, with null matching null and
 * hashing to 0.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ProductSafetyModule

class CombinedSkuSafetyVO(
    val safetyModule: ProductSafetyModule? = null
) : BaseDiffItem() {

  override fun areItemTheSame(other: DiffItem2): Boolean {
    // 同一类型即视为同一个 item
    return other is CombinedSkuSafetyVO
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CombinedSkuSafetyVO) return false

    if (safetyModule != other.safetyModule) return false

    return true
  }

  override fun hashCode(): Int {
    return safetyModule?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "CombinedSkuSafetyVO(safetyModule=$safetyModule)"
  }
}
