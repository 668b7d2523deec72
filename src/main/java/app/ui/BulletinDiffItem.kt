/*
 * A base for bulletin list items in diffing, where the identity and content checks both use equals
 * and no change payload is produced.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleTextModel

abstract class BulletinDiffItem(open val label: String) : DiffItem2 {
    open fun onBind(item: BulletinStyleTextModel) {}
    final override fun areItemTheSame(other: DiffItem2): Boolean = this == other
    final override fun areContentsTheSame(other: DiffItem2): Boolean = this == other
    final override fun getChangePayload(other: DiffItem2): Any? = null
}
