/*
 * Carries only a source string, and toString prints a LinkMic-prefixed class name.
 */
package app.ui

data class ImGroupListChangeModel(
    val source: String
) {
    override fun toString(): String = "LinkMicImGroupListChangeModel(source=$source)"
}
