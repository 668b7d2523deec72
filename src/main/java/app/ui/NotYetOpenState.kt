/*
 * Popup-holder state that carries only a resources path.
 */
package app.ui

data class NotYetOpenState(
    val resourcesPath: String
): BasePopupHolder() {
    override fun toString(): String = "NotYetOpen(resourcesPath=$resourcesPath)"
}
