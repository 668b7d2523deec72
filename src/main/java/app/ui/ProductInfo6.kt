/*
 * Holds a product title and its placement labels for display. Equality, hashing and printing cover
 * the title, the labels and two fixed display settings.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PlacementLabel

/**
 * @param title 商品名称
 * @param placementLabels 营销标签，必填，可以为空
 */
class ProductInfo6(
    val title: String,
    val placementLabels: List<PlacementLabel>?
) {
    /**
     * Both display settings are constants, so they never tell two instances apart in equals or
     * hashCode; only title and placementLabels do.
     */
    val titleMaxLines = -1
    val isDarkMode = false

    override  fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductInfo6) return false

        if (title != other.title) return false
        if (placementLabels != other.placementLabels) return false
        if (isDarkMode != other.isDarkMode) return false
        if (titleMaxLines != other.titleMaxLines) return false

        return true
    }

    override  fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (placementLabels?.hashCode() ?: 0)
        result = 31 * result + isDarkMode.hashCode()
        result = 31 * result + titleMaxLines
        return result
    }

    override  fun toString(): String {
        // The printed name is ProductInfo, not the class name.
        return "ProductInfo(title=$title, placementLabels=$placementLabels, darkMode=$isDarkMode, titleMaxLines=$titleMaxLines)"
    }
}
