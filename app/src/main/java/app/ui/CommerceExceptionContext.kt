/*
 * Describes one commerce exception report: label, business flag and message are fixed at
 * construction, while scene, slot id, extras and throwable are set afterwards.
 */
package app.ui

data class CommerceExceptionContext @JvmOverloads constructor(
    val exceptionLabel: String,
    val isBizException: Boolean,
    val message: String
) {
    companion object {
        const val DEFAULT_CODE = 0
    }

    var scene: String? = null

    var slotId: String? = null

    var extras: Map<String, Any?>? = null

    var throwable: Throwable? = null
}
