/*
 * Immutable colour and opacity pair with hand-written value equality and hashing.
 */
package app.ui

class GlowBarState(
        val selectedColor: Int?,
        val backgroundOpacity: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlowBarState) return false

        if (selectedColor != other.selectedColor) return false
        // compareTo is used instead of == so that NaN matches NaN and 0.0 differs from -0.0, which
        // agrees with Float.hashCode.
        if (backgroundOpacity.compareTo(other.backgroundOpacity) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedColor ?: 0
        result = 31 * result + backgroundOpacity.hashCode()
        return result
    }

    override fun toString(): String {
        return "GlowBarState(selectedColor=$selectedColor, backgroundOpacity=$backgroundOpacity)"
    }
}
