/*
 * An entry with no fields, used as the owner's leading "add" slot. It relies on identity equality,
 * so each instance matches only itself when diffed.
 */
package app.ui

class PlayListNameAddItem: DiffItem2 {
    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }
}
