/*
 * Creation time in seconds plus an optional private status, null when unset.
 */
package app.ui

data class GlobalPendingPublishedMeta(
    val createTimeSec: Long,
    val privateStatus: Int? = null,
)
