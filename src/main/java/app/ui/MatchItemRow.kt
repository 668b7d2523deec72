/*
 * Wraps a MatchItem as a gift-panel row, passing 12 to the base class. Name and image come from
 * the item. id is always -1, so rows cannot be told apart by id.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

class MatchItemRow(data: MatchItem) : BaseGiftItem2<MatchItem>(12, data) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: (MatchItemRow) -> Unit
    override val typeLabel: String
        get() = "Match Item"

    override val id: Long
        get() = -1L

    override val image: ImageModel?
        get() = (data as MatchItem).image

    override val name: String
        get() = (data as MatchItem).nameText

    override val hasPreviewImages: Boolean
        get() {
            // The base value is used only when data is null. Otherwise the result is true only
            // when previewImage is set and the extracted URL list is non-empty.
            val current = data
            if (current != null) {
                val model = (current as MatchItem).previewImage
                return model != null && ImageUrlHelper.extract(model)?.isNotEmpty() == true
            }
            return super.hasPreviewImages
        }

    /**
     * Compares the same three fields that areContentsTheSame uses for match rows. A null other
     * row, or one with null data, gives false.
     */
    fun isSameItemAs(other: MatchItemRow?): Boolean {
        val current = data as MatchItem
        val otherData = other?.data ?: return false
        return current.itemType == otherData.itemType &&
            current.itemId == otherData.itemId &&
            current.available == otherData.available
    }
}
