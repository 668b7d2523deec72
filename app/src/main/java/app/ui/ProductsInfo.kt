/*
 * Value holder for an entry method, an optional attachProducts string and request params, with
 * equality and hash over all three.
 */
package app.ui

class ProductsInfo(
    val enterMethod: String,
    val attachProducts: String?,
) {
    /**
     * Set to null in the body and not assignable, so it always stays null and the equality check
     * on it always passes between instances.
     */
    val extraRequestParams: Map<String, Any>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsInfo) return false
        if (enterMethod != other.enterMethod) return false
        if (attachProducts != other.attachProducts) return false
        if (extraRequestParams != other.extraRequestParams) return false
        return true
    }
    override fun hashCode(): Int {
        var result = enterMethod.hashCode()
        result = 31 * result + (attachProducts?.hashCode() ?: 0)
        result = 31 * result + (extraRequestParams?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String = "ProductsInfo(enterMethod=$enterMethod, attachProducts=$attachProducts, extraRequestParams=$extraRequestParams)"
}
