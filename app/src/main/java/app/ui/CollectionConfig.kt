package app.ui

class CollectionConfig(
    val hasMoreCollection: Boolean = false,
    val isOwnerOfCollection: Boolean = false,
    val enterFrom: String? = null
) : MarkerInterfaceA {
    /**
     * Not a constructor parameter, so it is always false; equals, hashCode and toString still
     * include it.
     */
    val isFromContentFragment: Boolean = false

    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj !is CollectionConfig)
            return false
        if (this.hasMoreCollection != obj.hasMoreCollection)
            return false
        if (this.isOwnerOfCollection != obj.isOwnerOfCollection)
            return false
        if (this.enterFrom != obj.enterFrom)
            return false
        return this.isFromContentFragment == obj.isFromContentFragment
    }

    override fun hashCode(): Int {
        val hasMoreCollectionHash = this.hasMoreCollection.hashCode()
        val isOwnerOfCollectionHash = this.isOwnerOfCollection.hashCode()
        // The nullable hashCode gives 0 for a null enterFrom, so no exception.
        val enterFromHash = this.enterFrom.hashCode()
        return ((hasMoreCollectionHash * 31 + isOwnerOfCollectionHash) * 31 + enterFromHash) * 31 + this.isFromContentFragment.hashCode()
    }

    override fun toString(): String {
        // The text begins with "Config", not the class name.
        return "Config(hasMoreCollection=" + this.hasMoreCollection.toString() +
            ", isOwnerOfCollection=" + this.isOwnerOfCollection.toString() +
            ", enterFrom=" + this.enterFrom +
            ", isFromContentFragment=" + this.isFromContentFragment.toString() + ")"
    }
}
