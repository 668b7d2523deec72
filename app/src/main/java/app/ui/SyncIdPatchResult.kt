/*
 * Mutable result holder whose fields start as false, zero and empty, and callers may reassign them
 * afterwards.
 */
package app.ui

data class SyncIdPatchResult(
    var success: Boolean = false,
    var deleteCnt: Int = 0,
    var errMsg: String = ""
)
