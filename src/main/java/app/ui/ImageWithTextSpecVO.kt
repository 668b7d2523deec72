/*
 * Holds one spec option that shows an image with a required text label, along with price, stock,
 * selection and tag. Equality and hashing use the six constructor fields and leave out the
 * presenter and the padding.
 */
package app.ui

import app.sizeguide.DefaultSizeGuideStyle
import app.sizeguide.SizeGuideStyle
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class ImageWithTextSpecVO(
    val image: Image,
    val text: String,
    val displayPrice: String?,
    val hasStock: Boolean,
    val isSelect: Boolean,
    val salePropTag: SalePropTag?
) : ExpandableSpecListener {

    /**
     * Defaults to DefaultSizeGuideStyle until setPresenter swaps it; equality ignores it.
     */
    @JvmField
    var presenter: SizeGuideStyle = DefaultSizeGuideStyle()

    override fun setPresenter(style: SizeGuideStyle) {
        presenter = style
    }

    override fun release() {
    }

    /**
     * Each instance builds its own PaddingProvider2, and it is not part of equality.
     */
    val padding = PaddingProvider2()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageWithTextSpecVO) return false

        if (image != other.image) return false
        if (text != other.text) return false
        if (displayPrice != other.displayPrice) return false
        if (hasStock != other.hasStock) return false
        if (isSelect != other.isSelect) return false
        if (salePropTag != other.salePropTag) return false

        return true
    }

    /**
     * text is non-null, so it is hashed directly; nullable fields contribute 0 when null, which
     * keeps the result consistent with equals.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (displayPrice?.hashCode() ?: 0)
        result = 31 * result + hasStock.hashCode()
        result = 31 * result + isSelect.hashCode()
        result = 31 * result + (salePropTag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageWithTextSpecVO(image=$image, text=$text, displayPrice=$displayPrice, hasStock=$hasStock, isSelect=$isSelect, salePropTag=$salePropTag)"
    }
}
