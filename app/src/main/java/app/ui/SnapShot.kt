/*
 * Groups a hash with two recorded rectangles as one value; the data-class equality covers all
 * three, and toString nests the RectShot forms.
 */
package app.ui

data class SnapShot(
    val hash: Int,
    val surfaceRect: RectShot,
    val containerRect: RectShot,
) {
    override fun toString(): String {
        return buildString {
            append("SnapShot(hash=")
            append(hash)
            append(", surfaceRect=")
            append(surfaceRect)
            append(", containerRect=")
            append(containerRect)
            append(')')
        }
    }
}
