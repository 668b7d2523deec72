/*
 * Holds an index and an id that both default to zero but still accept null.
 */
package app.ui

data class EcomSortReq(
    val session_refresh_index: Int? = 0,
    val session_id: Long? = 0L
)
