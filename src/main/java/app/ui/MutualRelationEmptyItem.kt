/*
 * Marks an empty-state row for diffing: it is treated as the same item as any DiffItem, its
 * contents match only when data-class equality on viewModel holds, and it offers no change
 * payload.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.mutual.MutualRelationViewModel

data class MutualRelationEmptyItem(val viewModel: MutualRelationViewModel) : DiffItem {
    override fun areItemTheSame(that: DiffItem): Boolean {
        return true
    }

    override fun areContentsTheSame(that: DiffItem): Boolean {
        return that == this
    }

    override fun getChangePayload(that: DiffItem): Any? {
        return null
    }
}
