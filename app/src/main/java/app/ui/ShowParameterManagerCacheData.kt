/*
 * Pairs a mutable key-value source with a cached flag and gives the pair value equality.
 */
package app.ui

class ShowParameterManagerCacheData(
    val showParameterManager: MutableKeyValueSource,
    val cached: Boolean
) {
    /**
     * Whether two sources match is decided by MutableKeyValueSource's own equals and hashCode.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherShowParameterManagerData = other as? ShowParameterManagerCacheData ?: return false
        if (showParameterManager != otherShowParameterManagerData.showParameterManager) {
            return false
        }
        if (cached != otherShowParameterManagerData.cached) {
            return false
        }
        return true
    }

    override
    fun hashCode(): Int =
        showParameterManager.hashCode() *
                31 +
                cached.hashCode()

    /**
     * The printed prefix is ShowParameterManagerData, shared with the other wrapper class, so log
     * lines alone do not tell the two classes apart.
     */
    override
    fun toString(): String =
        "ShowParameterManagerData(" +
                "showParameterManager=$showParameterManager, " +
                "cached=$cached)"
}
