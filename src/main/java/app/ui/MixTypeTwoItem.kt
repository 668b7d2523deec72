/*
 * Diff callbacks for notice cards. Identity is the class plus the typeCode and itemKey of non-null
 * card data; contents are compared by the title and content of NoticeCardModel.
 */
package app.ui

class MixTypeTwoItem : ItemCellView() {

    override fun areItemTheSame(newItem: DiffItem): Boolean =
        newItem is MixTypeTwoItem && cardData != null && newItem.cardData != null && cardData?.typeCode == newItem.cardData?.typeCode && cardData?.itemKey == newItem.cardData?.itemKey

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        // Card data of any other type, on either side, makes the contents differ.
        if (newItem !is MixTypeTwoItem || cardData !is NoticeCardModel) {
            return false
        }
        val cardModel = cardData as NoticeCardModel
        val newCardModel = newItem.cardData
        if (newCardModel !is NoticeCardModel) {
            return false
        }
        return cardModel.title == newCardModel.title && cardModel.content == newCardModel.content
    }
}
