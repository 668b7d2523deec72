/*
 * Placeholder diff item that matches only itself, for both identity and contents, and never yields
 * a change payload.
 */
package app.ui

class DiffPlaceholderItem : DiffItem2 {
    val stable: Boolean = true
    val placeholderId: Int = -1
    override fun areItemTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun getChangePayload(item: DiffItem2): Any? {
        return null
    }

}
