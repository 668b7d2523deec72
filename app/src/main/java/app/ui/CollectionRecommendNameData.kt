/*
 * List row for a recommended name that carries where it was entered from and a click callback
 * taking a String.
 */
package app.ui

class CollectionRecommendNameData(
    val name: String,
    val enterFrom: String?,
    val clickInvoke: (String) -> Unit
) : DiffItem2 {

    /**
     * Both diff checks use equals, which also compares clickInvoke. Lambdas without their own
     * equals compare by reference, so a row rebuilt with a fresh lambda is a different item even
     * if name and enterFrom are unchanged.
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

    override fun toString(): String = "CollectionRecommendNameData(name=$name, enterFrom=$enterFrom, clickInvoke=$clickInvoke)"

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (enterFrom?.hashCode() ?: 0)
        result = 31 * result + clickInvoke.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionRecommendNameData) return false
        if (name != other.name) return false
        if (enterFrom != other.enterFrom) return false
        if (clickInvoke != other.clickInvoke) return false
        return true
    }
}
