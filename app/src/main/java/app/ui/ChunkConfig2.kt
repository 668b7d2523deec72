package app.ui

/**
 * toString below reports this class as ChunkConfig, not ChunkConfig2. Equality still compares both
 * fields.
 */
data class ChunkConfig2(
    val useChunk: Boolean,
    val chunkId: String?
) {
    // Keeps the original "ChunkConfig" label in the string form
    override fun toString(): String = "ChunkConfig(useChunk=$useChunk, chunkId=$chunkId)"
}
