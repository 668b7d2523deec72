/*
 * Carries the outcome of a storage operation: a success flag, an optional file entity, error
 * details and extra key-value data.
 */
package app.ui

// return file response data class
data class StorageResult(
    val isSuccess: Boolean,
    val entity: FileEntity? = null,
    val errorInfo: ErrorInfo14?,
    val ext: Map<String, Any?>?,
) {
    override fun toString(): String = "Result(isSuccess=$isSuccess, entity=$entity, errorInfo=$errorInfo, ext=$ext)"
}
