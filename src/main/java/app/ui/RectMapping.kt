/*
 * Keeps a vertex rect together with RGB and alpha texture rects; insetAll crops all three alike,
 * while the translate and scale helpers move only the vertex rect.
 */
package app.ui

data class RectMapping(
    var vertex: Rect3,
    val rgbTexture: Rect3,
    val alphaTexture: Rect3,
) {
    fun insetAll(
        left: Float,
        right: Float,
        top: Float,
        bottom: Float,
    ): RectMapping {
        // Each rect insets by fractions of its own size, so all three lose the same relative
        // share.
        return RectMapping(
            vertex = vertex.insetBy(left, right, top, bottom),
            rgbTexture = rgbTexture.insetBy(left, right, top, bottom),
            alphaTexture = alphaTexture.insetBy(left, right, top, bottom),
        )
    }

    fun translateVertex(x: Float, y: Float): RectMapping {
        // copy keeps both texture rects as they are.
        return copy(
            vertex = vertex.translate(x, y),
        )
    }

    fun scaleVertex(x: Float, y: Float):RectMapping {
        return copy(
            vertex = vertex.scale(x, y),
        )
    }
}
