/*
 * Wraps one uid as a PairedText action that prints as BlockUser(uid=...).
 */
package app.ui

internal data class BlockUserAction(override val uid: String) : PairedText(uid) {
    override fun toString(): String = "BlockUser(uid=$uid)"
}
