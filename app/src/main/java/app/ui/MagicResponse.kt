/*
 * Carries a success flag, an optional error code and string extras.
 */
package app.ui

data class MagicResponse(
    val isSuccess: Boolean,
    val magicErrorCode: ErrorCode? = null,
    val extra: Map<String, String> = mutableMapOf()
)
