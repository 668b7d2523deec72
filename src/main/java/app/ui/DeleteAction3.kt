/*
 * Wraps one aid as a PairedText action that prints as Delete(aid=...).
 */
package app.ui

internal data class DeleteAction(override val aid: String) : PairedText(aid) {
    override fun toString(): String = "Delete(aid=$aid)"
}
