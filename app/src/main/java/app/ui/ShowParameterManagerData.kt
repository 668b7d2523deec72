/*
 * Pairs a read-side key-value source with a cached flag, and compares and hashes instances by
 * both.
 */
package app.ui

class ShowParameterManagerData(
    val showParameterManager: KeyValueSource,
    val cached: Boolean
) {
    /**
     * An instance never equals a ShowParameterManagerCacheData, even over the same source, because
     * the as? cast yields null and returns false.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherShowParameterManagerData = other as? ShowParameterManagerData ?: return false
        if (showParameterManager != otherShowParameterManagerData.showParameterManager) {
            return false
        }
        if (cached != otherShowParameterManagerData.cached) {
            return false
        }
        return true
    }

    /**
     * cached adds 1231 for true or 1237 for false to the source's hash times 31.
     */
    override
    fun hashCode(): Int =
        showParameterManager.hashCode() *
                31 +
                cached.hashCode()

    override
    fun toString(): String =
        "ShowParameterManagerData(" +
                "showParameterManager=$showParameterManager, " +
                "cached=$cached)"
}
