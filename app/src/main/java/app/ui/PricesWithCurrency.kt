/*
 * Carries the main, discounted and single-video prices with their in-app purchase ids, a discount,
 * a currency code and a loading flag, compared as a value. Only priceIapId and price are non-null;
 * every other price field is nullable.
 */
package app.ui

class PricesWithCurrency(
    val priceIapId: String,
    val isLoading: Boolean,
    val price: String,
    val discountedPriceIapId: String?,
    val discountedPrice: String?,
    val discount: String?,
    val singleVideoPriceIapId: String?,
    val singleVideoPrice: String?,
    val currencyCode: String?
) {
    /**
     * Checks every field, isLoading last, so a loading placeholder and a loaded result with
     * identical strings are still unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PricesWithCurrency) return false
        if (this.priceIapId != other.priceIapId) return false
        if (this.price != other.price) return false
        if (this.discountedPriceIapId != other.discountedPriceIapId) return false
        if (this.discountedPrice != other.discountedPrice) return false
        if (this.discount != other.discount) return false
        if (this.singleVideoPriceIapId != other.singleVideoPriceIapId) return false
        if (this.singleVideoPrice != other.singleVideoPrice) return false
        if (this.currencyCode != other.currencyCode) return false
        if (this.isLoading != other.isLoading) return false
        return true
    }

    /**
     * Combines fields in the same order as equals with multiplier 31, each null field contributing
     * 0 and isLoading going through ViewUtils5.hashBoolean, so instances that are equal give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = this.priceIapId.hashCode()
        result = 31 * result + this.price.hashCode()
        result = 31 * result + (this.discountedPriceIapId?.hashCode() ?: 0)
        result = 31 * result + (this.discountedPrice?.hashCode() ?: 0)
        result = 31 * result + (this.discount?.hashCode() ?: 0)
        result = 31 * result + (this.singleVideoPriceIapId?.hashCode() ?: 0)
        result = 31 * result + (this.singleVideoPrice?.hashCode() ?: 0)
        result = 31 * result + (this.currencyCode?.hashCode() ?: 0)
        result = 31 * result + ViewUtils5.hashBoolean(this.isLoading)
        return result
    }

    override fun toString(): String {
        return "PricesWithCurrency(priceIapId=${this.priceIapId}, price=${this.price}, discountedPriceIapId=${this.discountedPriceIapId}, discountedPrice=${this.discountedPrice}, discount=${this.discount}, singleVideoPriceIapId=${this.singleVideoPriceIapId}, singleVideoPrice=${this.singleVideoPrice}, currencyCode=${this.currencyCode}, isLoading=${this.isLoading})"
    }
}
