/*
 * Holds optional success and failure callbacks, each defaulting to null.
 */
package app.ui

data class CallbackWrapper2(
    val onSuccess: (() -> Unit)? = null,
    val onFailed: ((Exception) -> Unit)? = null
) {
    override fun toString(): String = "CallbackWrapper(success=$onSuccess, failed=$onFailed)"
}
