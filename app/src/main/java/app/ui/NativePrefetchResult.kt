/*
 * Holds one native prefetch response with its payload, status and request timing.
 */
package app.ui

data class NativePrefetchResult(
    val data: Map<String, Any>?,
    val code: Int,
    val message: String?,
    val header: Map<String, Any>?,
    val logId: String?,
    val state: Int,
    val timestamp: Long?,
    val requestOrder: Int?,
    val requestStartTime: Long?,
    val requestEndTime: Long?
) {
    /**
     * Sets only state; code becomes -1 and every other field is null.
     */
    constructor(state: Int) : this(null, -1, null, null, null, state, null, null, null, null)
}
