package app.ui

/**
 * Values cached for one key; the readers return -1 for any other non-empty key.
 */
object ExperimentValueCache {
    @JvmField
    var cachedKey: String = ""

    @JvmField
    var cachedIntValue: Int = -1

    @JvmField
    var cachedLongValue: Long = -1L

    @JvmField
    var fallbackIntValue: Int = -1

    /** Returns [fallbackIntValue] for an empty key or [cachedKey], else -1. */
    @JvmStatic
    fun cachedIntFor(key: String?): Long = if (key.isNullOrEmpty() || key == cachedKey) {
        // A null or empty key takes this branch whatever cachedKey holds; every value starts at
        // -1, so unset reads give -1.
        fallbackIntValue.toLong()
    } else {
        -1L
    }

    /** Returns [cachedLongValue] for an empty key or [cachedKey], else -1. */
    @JvmStatic
    fun cachedLongFor(key: String?): Long = if (key.isNullOrEmpty() || key == cachedKey) {
        cachedLongValue
    } else {
        -1L
    }
}
