/*
 * Holds one source string, and its toString also uses a LinkMic-prefixed name.
 */
package app.ui

data class Imp2pGroupListChangeModel(
    val source: String
) {
    override fun toString(): String = "LinkMicImp2pGroupListChangeModel(source=$source)"
}
