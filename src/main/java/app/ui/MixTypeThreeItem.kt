/*
 * Diff callbacks for price notice cards. Identity is the class plus the typeCode and itemKey of
 * non-null card data; contents are compared only by the PriceNoticeModel title.
 */
package app.ui

class MixTypeThreeItem : ItemCellView() {

    override fun areItemTheSame(newItem: DiffItem): Boolean =
        newItem is MixTypeThreeItem && cardData != null && newItem.cardData != null && cardData?.typeCode == newItem.cardData?.typeCode && cardData?.itemKey == newItem.cardData?.itemKey

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        if (newItem !is MixTypeThreeItem || cardData !is PriceNoticeModel) {
            return false
        }
        val cardModel = cardData as PriceNoticeModel
        val newCardModel = newItem.cardData
        if (newCardModel !is PriceNoticeModel) {
            return false
        }
        // Other fields of the model are not compared, so a change that leaves the title equal
        // counts as unchanged.
        return cardModel.title == newCardModel.title
    }
}
