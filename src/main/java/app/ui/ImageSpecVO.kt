/*
 * Holds one image-based spec option for a SKU list: its image, price text, stock and selection
 * flags, tag and label, plus a style object that can be swapped. Value equality covers only the
 * seven constructor fields, so the mutable presenter and the derived padding never make two
 * otherwise equal instances differ.
 */
package app.ui

import app.sizeguide.SizeGuideStyle
import app.specstyle.ImageSpecPresenter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class ImageSpecVO(
    val image: Image,
    val displayPrice: String?,
    val hasStock: Boolean,
    val isSelect: Boolean,
    val salePropTag: SalePropTag?,
    val isTopSkuModule: Boolean?,
    val text: String?,
) : ExpandableSpecListener {

    /**
     * Starts as an ImageSpecPresenter, and setPresenter can replace it; the change is invisible to
     * equals and hashCode.
     */
    @JvmField
    var presenter: SizeGuideStyle = ImageSpecPresenter()

    override fun setPresenter(style: SizeGuideStyle) {
        presenter = style
    }

    override fun release() {
    }

    /**
     * Fixed at construction. Only an explicit true picks ZeroPadding, so both null and false get
     * DefaultPadding; ZeroPadding must be a DefaultPadding subtype for this assignment to compile.
     */
    val padding: DefaultPadding =
        if (isTopSkuModule == true) ZeroPadding() else DefaultPadding()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageSpecVO) return false

        if (image != other.image) return false
        if (displayPrice != other.displayPrice) return false
        if (hasStock != other.hasStock) return false
        if (isSelect != other.isSelect) return false
        if (salePropTag != other.salePropTag) return false
        if (isTopSkuModule != other.isTopSkuModule) return false
        if (text != other.text) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, with multiplier 31 and null mapped to 0,
     * so instances that are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + (displayPrice?.hashCode() ?: 0)
        result = 31 * result + hasStock.hashCode()
        result = 31 * result + isSelect.hashCode()
        result = 31 * result + (salePropTag?.hashCode() ?: 0)
        result = 31 * result + (isTopSkuModule?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageSpecVO(image=$image, displayPrice=$displayPrice, hasStock=$hasStock, isSelect=$isSelect, salePropTag=$salePropTag, isTopSkuModule=$isTopSkuModule, text=$text)"
    }
}
