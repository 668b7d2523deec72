/*
 * Wraps an AgeConfirmModule as a list item.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AgeConfirmModule

data class AgeConfirmVO(val ageConfirmModule: AgeConfirmModule) : BaseItem() {
    /**
     * Any other AgeConfirmVO is the same item, whatever its module; content comparison is not
     * overridden here.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return AgeConfirmVO::class.java == other::class.java
    }
}
