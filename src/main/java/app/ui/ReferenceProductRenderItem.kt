/*
 * Carries one product entry as a RenderItem and reports the fixed item type 106. Equality, hashing
 * and text are defined over its seven constructor values.
 */
package app.ui

class ReferenceProductRenderItem(
    public override val index: Int,
    public override val itemCount: Int,
    public val productId: Long,
    public val title: String,
    public val schema: String,
    public val productRating: String,
    public val img: List<String>,
) : RenderItem() {
    public val renderType: Int = 106

    override fun getItemType(): Int = renderType

    /**
     * renderType is left out because every instance has the same constant. img is compared as a
     * List, element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferenceProductRenderItem) return false
        if (index != other.index) return false
        if (itemCount != other.itemCount) return false
        if (productId != other.productId) return false
        if (title != other.title) return false
        if (img != other.img) return false
        if (schema != other.schema) return false
        if (productRating != other.productRating) return false

        return true
    }

    /**
     * Mixes the same seven values as equals with the factor 31, so equal items hash equally.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + itemCount
        result = 31 * result + productId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + img.hashCode()
        result = 31 * result + schema.hashCode()
        result = 31 * result + productRating.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReferenceProductRenderItem(index=$index, itemCount=$itemCount, productId=$productId, title=$title, img=$img, schema=$schema, productRating=$productRating)"
    }
}
