/*
 * Holds a button variant's alpha, text color resource and optional background drawable as one
 * value, with equality and hashing over all three fields.
 */
package app.ui

import android.graphics.drawable.Drawable

class CustomButtonVariantAttr(
    val alpha: Float,
    val textColorRes: Int,
    val backgroundShape: Drawable?
) {
    override fun hashCode(): Int {
        // Combines textColorRes, then backgroundShape, then alpha, multiplying by 31 at each step;
        // a null drawable adds 0, and alpha adds its float bits.
        return (textColorRes * 31 + (backgroundShape?.hashCode() ?: 0)) * 31 + alpha.toBits()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomButtonVariantAttr) return false
        if (this.textColorRes != other.textColorRes) return false
        if (this.backgroundShape != other.backgroundShape) return false
        // Uses compareTo rather than ==, so NaN equals NaN and 0.0f differs from -0.0f, which
        // agrees with toBits in hashCode.
        if (this.alpha.compareTo(other.alpha) != 0) return false
        return true
    }

    override fun toString(): String {
        return "CustomButtonVariantAttr(textColorRes=${textColorRes}, backgroundShape=${backgroundShape}, alpha=${alpha})"
    }
}
