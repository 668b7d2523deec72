/*
 * Wraps one optional text line struct as a diffable list item. Item identity, content sameness and
 * equals all reduce to comparing that line.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.MissionLineTextStruct

class MiddleContentItem (
    @JvmField val line: MissionLineTextStruct?
): DiffableItem {
    
    /**
     * Uses equals, so a row counts as a different item as soon as its line changes, and two rows
     * with null lines count as the same.
     */
    override fun areItemTheSame(other: DiffableItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffableItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffableItem): Any? {
        return null
    }

    override fun toString(): String = """MiddleContentItem(line=${line})"""

    /**
     * A null line hashes to 0.
     */
    override fun hashCode(): Int = (line?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is MiddleContentItem -> false
            line != other.line -> false
            else -> true
        }
}
