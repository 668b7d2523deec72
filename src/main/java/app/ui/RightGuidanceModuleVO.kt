/*
 * Wraps an optional RightGuidanceModule as a diff item built on BaseDiffItem. Identity ignores the
 * wrapped module, while equality and hashing follow it.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RightGuidanceModule

class RightGuidanceModuleVO(val rightGuidanceModule: RightGuidanceModule?) : BaseDiffItem() {
  /**
   * Any two instances count as the same item whatever they hold; for example, one wrapping null
   * matches one wrapping a module.
   */
  public  override fun areItemTheSame(seu: DiffItem2): Boolean = seu is RightGuidanceModuleVO

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RightGuidanceModuleVO) return false
        
        if (rightGuidanceModule != other.rightGuidanceModule) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        // A null module hashes to 0, so two wrappers of null are equal and share a hash.
        return rightGuidanceModule?.hashCode() ?: 0
    }
    
    override fun toString(): String {
        return "RightGuidanceModuleVO(rightGuidanceModule=$rightGuidanceModule)"
    }
}
