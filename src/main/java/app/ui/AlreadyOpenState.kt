/*
 * Immutable popup-holder state with fortune and image path, plus compact toString.
 */
package app.ui

data class AlreadyOpenState(
    val fortune: String,
    val imagePath: String,
): BasePopupHolder() {
    override fun toString(): String = "AlreadyOpen(fortune=$fortune, imagePath=$imagePath)"
}
