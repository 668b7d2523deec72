/*
 * Diff callbacks for correction cards. Two items are the same item when they share this class,
 * both have card data, and typeCode and itemKey are equal. They have the same contents when both
 * hold SearchCorrection with equal uncorrected text and corrected keyword.
 */
package app.ui

class MixTypeOneItem : ItemCellView() {

    override fun areItemTheSame(newItem: DiffItem): Boolean =
        newItem is MixTypeOneItem && cardData != null && newItem.cardData != null && cardData?.typeCode == newItem.cardData?.typeCode && cardData?.itemKey == newItem.cardData?.itemKey

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        // Card data of any other type is always reported as changed.
        if (newItem !is MixTypeOneItem || cardData !is SearchCorrection) {
            return false
        }
        val cardModel = cardData as SearchCorrection
        val newCardModel = newItem.cardData
        if (newCardModel !is SearchCorrection) {
            return false
        }
        return cardModel.uncorrectedText == newCardModel.uncorrectedText && cardModel.correctKeyword == newCardModel.correctKeyword
    }
}
