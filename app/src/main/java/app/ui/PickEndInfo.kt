/*
 * Mutable record of how a pick ended: try flags, loading and pick types, status, duration and
 * error details. Every field has a default, so it can be created empty and then set field by
 * field.
 */
package app.ui

data class PickEndInfo(
    var isFirstTry: Boolean = false,

    var isRepick: Boolean = false,

    var loadingType: String? = null,

    var pickType: String? = null,

    var endStatus: String? = null,

    var durationMs: Long = 0L,

    var errorCode: String? = null,

    var errorMsg: String? = null
)
