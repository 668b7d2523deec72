/*
 * Immutable record of two Long values, head and tail, plus lists of entries and keys.
 */
package app.ui

data class Snapshot(
    val head: Long,
    val tail: Long,
    val entries: List<String>,
    val keys: List<String>,
)
