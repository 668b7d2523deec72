/*
 * Base diff item that treats two items as the same, in both identity and contents, only when they
 * are equal, and never supplies a change payload.
 */
package app.ui

internal open class DiffableItem(var viewType: Int) :
    DiffItem2<Any> {
    override fun areContentsTheSame(seu: DiffItem2<*>): Boolean {
        return seu == this
    }

    final override fun getChangePayload(seu: DiffItem2<*>): Any? {
        return null
    }

    override fun areItemTheSame(seu: DiffItem2<*>): Boolean {
        return seu == this
    }
}
