/*
 * Spec list item carrying an image, a label, stock and selection flags and an optional tag, and
 * compared by value over those five fields. Its presenter starts as a default style until
 * bindPresenter replaces it.
 */
package app.ui

import app.sizeguide.DefaultSizeGuideStyle
import app.sizeguide.SizeGuideStyle
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class ImageHorizontalSpecItem(
    val image: Image,
    val text: String,
    val hasStock: Boolean,
    val isSelected: Boolean,
    val salePropTag: SalePropTag?,
) : ExpandableSpecListener {

    /**
     * Mutable and left out of equals and hashCode, so binding a new presenter never changes item
     * equality.
     */
    var presenter: SizeGuideStyle = DefaultSizeGuideStyle()

    override fun bindPresenter(sizeGuide: SizeGuideStyle) {
        presenter = sizeGuide
    }

    override fun onBind() {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ImageHorizontalSpecItem) return false

        if (image != other.image) return false
        if (text != other.text) return false
        if (hasStock != other.hasStock) return false
        if (isSelected != other.isSelected) return false
        if (salePropTag != other.salePropTag) return false

        return true
    }

    /**
     * Standard 31-multiplier hash over the same five fields that equals compares, with a null tag
     * adding 0, so equal items hash equally.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + hasStock.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (salePropTag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageHorizontalSpecVO(image=$image, text=$text, hasStock=$hasStock, isSelect=$isSelected, salePropTag=$salePropTag)"
    }
}
