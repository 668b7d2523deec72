/*
 * Keys the thumbnail bitmap cache, so two keys with the same timestamp and fileId find the same
 * entry even when their paths differ.
 */
package app.ui

// Equality and hashing use only timestamp and fileId; path is kept for logging.
data class FrameCacheKey(
    val path: String,
    val timestamp: Int,
    val fileId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameCacheKey) return false
        if (timestamp != other.timestamp) return false
        return fileId == other.fileId
    }

    /**
     * Consistent with equals; for example, timestamp 0 with fileId f hashes to f.hashCode(), as
     * both loaders here key with 0.
     */
    override fun hashCode(): Int = timestamp * 31 + fileId.hashCode()

    override fun toString(): String =
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("CacheKey(path=").append(path).append(", timestamp=").append(timestamp).append(", fileId=").append(fileId).append(')'))
}
