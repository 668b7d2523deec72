/*
 * List row whose only data is the click callback it runs.
 */
package app.ui

class ProductSeeAllItem(val clickListener: () -> Unit) : DiffItem2 {
    /**
     * Both diff checks rely on equals over clickListener. Two rows match only when they hold the
     * same listener object, since lambdas without their own equals compare by reference.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    override fun toString(): String = "ProductSeeAllItem(clickListener=$clickListener)"

    override fun hashCode(): Int = clickListener.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSeeAllItem) return false
        if (clickListener != other.clickListener) return false
        return true
    }
}
