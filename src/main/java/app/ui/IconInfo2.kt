/*
 * Describes an icon by name, resource kind, size, optional color and color style, with value
 * equality and hashing over all five fields.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * Only icon is required; the defaults are ATTR_TYPE, size 0, the R.attr.eqe attribute as the
 * color, and ATTR_STYLE.
 */
class IconInfo2(
    val icon: String,
    val iconResStyle: ResourceSource3 = ResourceSource3.ATTR_TYPE,
    val size: Float = 0f,
    val color: Int? = R.attr.eqe,
    val colorResStyle: AttrStyle = AttrStyle.ATTR_STYLE
) {
    override fun hashCode(): Int {
        // Folds the fields in declared order with multiplier 31; size adds its float bits, and a
        // null color adds 0 in the next step.
        val result = ((icon.hashCode() * 31 + iconResStyle.hashCode()) * 31 + size.toBits()) * 31
        return (result + (color?.hashCode() ?: 0)) * 31 + colorResStyle.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconInfo2) return false
        if (this.icon != other.icon) return false
        if (this.iconResStyle != other.iconResStyle) return false
        // compareTo makes NaN sizes equal to each other and separates 0f from -0f, which matches
        // the toBits hash.
        if (this.size.compareTo(other.size) != 0) return false
        // Color is nullable, so null matches only null.
        if (this.color != other.color) return false
        if (this.colorResStyle != other.colorResStyle) return false
        return true
    }

    override fun toString(): String {
        return "IconInfo(icon=${icon}, iconResStyle=${iconResStyle}, size=${size}, color=${color}, colorResStyle=${colorResStyle})"
    }
}
