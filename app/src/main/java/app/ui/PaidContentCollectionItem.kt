/*
 * Wraps a paid collection and its price strings as a diffable list item: identity is the
 * collection id, while content checks and change payloads look at purchase, price and promotion
 * fields. Both equals and hashCode use only collectionId, so they agree.
 */
package app.ui

import com.ss.android.ugc.aweme.model.CollectionDetailModel

class PaidContentCollectionItem @JvmOverloads constructor(
    val model: CollectionDetailModel,
    val price: String,
    val discountedPrice: String,
    val singleVideoPrice: String,
    val sessionId: String,
    val isPriceLoading: Boolean,
    val isAnchorSelected: Boolean = false
) : DiffItem2 {
    /**
     * Compares id, rating, full and partial purchase state, purchased-video count, voucher,
     * limited-free flag, price and anchor selection; discountedPrice, singleVideoPrice, sessionId
     * and isPriceLoading are not compared, so a change to them alone still reports equal contents.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other is PaidContentCollectionItem) {
            return other.model.collectionId == this.model.collectionId && other.model.collectionRating == this.model.collectionRating && other.model.hasPurchasedCollection == this.model.hasPurchasedCollection && other.price == this.price && other.isAnchorSelected == this.isAnchorSelected && other.model.hasUserPartialPurchased == this.model.hasUserPartialPurchased && other.model.numPurchasedVideos == this.model.numPurchasedVideos && other.model.hasVoucher == this.model.hasVoucher && other.model.isLimitedFree == this.model.isLimitedFree
        }
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other is PaidContentCollectionItem) {
            return other.model.collectionId == this.model.collectionId
        }
        return other == this
    }

    override fun equals(other: Any?): Boolean {
        if (other is PaidContentCollectionItem) {
            return other.model.collectionId == this.model.collectionId
        }
        return super.equals(other)
    }

    /**
     * Returns which of purchase state, price and limited-free changed, e.g. only the price
     * differing gives false, true, false; any other item type gives null.
     */
    override fun getChangePayload(other: DiffItem2): Any? {
        if (other is PaidContentCollectionItem) {
            return PaidContentCollectionItemDiff(other.model.hasPurchasedCollection != this.model.hasPurchasedCollection, other.price != this.price, other.model.isLimitedFree != this.model.isLimitedFree)
        }
        return null
    }

    override fun hashCode(): Int {
        return ViewUtils5.hashLong(this.model.collectionId)
    }

    override fun toString(): String {
        return "PaidContentCollectionItem(model=" + this.model + ", price=" + this.price + ", discountedPrice=" + this.discountedPrice + ", singleVideoPrice=" + this.singleVideoPrice + ", sessionId=" + this.sessionId + ", isPriceLoading=" + this.isPriceLoading + ", isAnchorSelected=" + this.isAnchorSelected + ')'
    }
}
