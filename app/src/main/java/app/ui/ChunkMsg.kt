/*
 * Immutable message holding an integer type, an optional payload and an optional error.
 */
package app.ui

data class ChunkMsg(
    @JvmField
    val type: Int,
    @JvmField
    val data: Any?,
    @JvmField
    val t: Throwable?
)
