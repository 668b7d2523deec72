/*
 * Immutable snapshot of one avatar's image holder, position, size, rotation, optional overlay text
 * and counter flag.
 */
package app.ui

data class AvatarState4(
    val holder: ColumnScopeHolder<ImageHierarchy>,
    val posX: Float,
    val posY: Float,
    val size: Int,
    val rotation: Float,
    val overlayText: String?,
    val isCounter: Boolean
) {
    /**
     * The text form is labelled AvatarState and prints posX and posY as x and y.
     */
    override fun toString(): String =
        "AvatarState(holder=$holder, x=$posX, y=$posY, size=$size, rotation=$rotation, " +
            "overlayText=$overlayText, isCounter=$isCounter)"
}
