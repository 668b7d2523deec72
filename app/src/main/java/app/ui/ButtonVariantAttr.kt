/*
 * Holds a button variant's text color resource, background shape builder and icon tint color. It
 * gives value equality over all three fields, so instances with equal parts compare and hash the
 * same.
 */
package app.ui

class ButtonVariantAttr(
    @JvmField val textColorRes: Int,
    @JvmField val backgroundShape: GradientDrawableBuilder,
    @JvmField val iconTintColor: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonVariantAttr) return false

        if (textColorRes != other.textColorRes) return false
        if (backgroundShape != other.backgroundShape) return false
        if (iconTintColor != other.iconTintColor) return false

        return true
    }

    /**
     * Mixes the same three fields that equals compares, using multiplier 31, so backgroundShape
     * must hash consistently with its own equals.
     */
    override fun hashCode(): Int {
        var result = textColorRes
        result = 31 * result + backgroundShape.hashCode()
        result = 31 * result + iconTintColor
        return result
    }

    override fun toString(): String {
        return "ButtonVariantAttr(textColorRes=$textColorRes, backgroundShape=$backgroundShape, iconTintColor=$iconTintColor)"
    }
}
