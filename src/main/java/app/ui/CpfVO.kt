/*
 * Diff item wrapping optional bill CPF info: any two CpfVO are the same item, contents match on
 * data-class equality, and no payload is given.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillCpfInfo

data class CpfVO(
        val billCpfInfo: BillCpfInfo?
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean = other is CpfVO

    override fun areContentsTheSame(other: DiffItem): Boolean = other == this
    override fun getChangePayload(other: DiffItem): Any? = null
}
