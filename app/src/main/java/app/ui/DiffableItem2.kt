/*
 * Diffs an item purely by equality: it counts as the same item, with the same contents, only when
 * newItem equals this, and it yields no change payload.
 */
package app.ui

open class DiffableItem2 : DiffItem2 {


    final override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    final override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    final override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    var cachedPosition: Int = -1
    var cachedOffset: Int = -1
    var cachedSize: Int = -1
}
