/*
 * One reaction row for the sheet, with an ordering that picks a comparator by the rows' isSelf
 * flags.
 */
package app.ui

import Y.ReactionComparator

data class ReactionSheetData(
    val reaction: ReactionItem,
    val uid: String,
    val timestamp: Long,
    val isSelf: Boolean
) : Comparable<ReactionSheetData> {

    override fun compareTo(other: ReactionSheetData): Int {
        // Mixed pairs, both-self pairs and both-other pairs each use a different comparator.
        val selfCmp = if (isSelf != other.isSelf) {
            ReactionComparator(12)
        } else {
            if (isSelf) ReactionComparator(13) else ReactionComparator(11)
        }
        return selfCmp.compare(this, other)
    }

    override fun toString(): String =
        "IMReactionListSheetData(reaction=$reaction, uid=$uid, timestamp=$timestamp, isSelf=$isSelf)"
}
