/*
 * Describes one in-app product, with its id, title, description and price list, as a
 * ProductDetails with value equality.
 */
package app.ui

class Inapp(
    override val productId: String,
    val title: String,
    val description: String,
    val prices: List<SimplePrice2>
) : ProductDetails {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another Inapp can match, even when a different ProductDetails type has the same
        // productId.
        if (other !is Inapp) return false

        if (productId != other.productId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        // List equality depends on order, so the same prices in another order make the products
        // unequal.
        if (prices != other.prices) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + prices.hashCode()
        return result
    }

    override fun toString(): String {
        return "Inapp(productId=$productId, title=$title, description=$description, prices=$prices)"
    }
}
