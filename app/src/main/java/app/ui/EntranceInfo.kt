/*
 * Holds a start timestamp together with the enterFrom and entrance strings.
 */
package app.ui

data class EntranceInfo(
    val start_ts: Long,
    val enterFrom: String,
    val entrance: String
)
