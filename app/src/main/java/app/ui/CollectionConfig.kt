/*
 * Holds collection flags and an entry source, with value equality, hashing and text output written
 * out by hand over four properties.
 */
package app.ui

class CollectionConfig(
    val hasMoreCollection: Boolean = false,
    val isOwnerOfCollection: Boolean = false,
    val enterFrom: String? = null
) : MarkerInterfaceA {
    /**
     * Not a constructor parameter, so every instance holds false here.
     */
    val isFromContentFragment: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CollectionConfig)
            return false
        if (this.hasMoreCollection != other.hasMoreCollection)
            return false
        if (this.isOwnerOfCollection != other.isOwnerOfCollection)
            return false
        if (this.enterFrom != other.enterFrom)
            return false
        return this.isFromContentFragment == other.isFromContentFragment
    }

    /**
     * Combines the four hashes with multiplier 31, and a null enterFrom hashes to 0, so true,
     * false, null gives ((1231*31+1237)*31+0)*31+1237 = 37862715.
     */
    override fun hashCode(): Int {
        val hasMoreCollectionHash = this.hasMoreCollection.hashCode()
        val isOwnerOfCollectionHash = this.isOwnerOfCollection.hashCode()
        val enterFromHash = this.enterFrom.hashCode()
        return ((hasMoreCollectionHash * 31 + isOwnerOfCollectionHash) * 31 + enterFromHash) * 31 + this.isFromContentFragment.hashCode()
    }

    /**
     * Output starts with Config rather than the class name.
     */
    override fun toString(): String {
        return "Config(hasMoreCollection=" + this.hasMoreCollection.toString() +
            ", isOwnerOfCollection=" + this.isOwnerOfCollection.toString() +
            ", enterFrom=" + this.enterFrom +
            ", isFromContentFragment=" + this.isFromContentFragment.toString() + ")"
    }
}
