/*
 * Describes a frame request by timestamp, priority, source path and flags, replacing hashing and
 * printing while leaving the data class's generated equals over all six fields.
 */
package app.ui

data class PriorityFrame @JvmOverloads constructor(
    val timestamp: Int,
    val priority: Int,
    val path: String,
    val isImage: Boolean,
    val isUploadSlot: Boolean,
    val isAlphaSplit: Boolean = false
) {
    // Hash and string start with path, unlike the constructor order.
    override fun hashCode(): Int =
        ((((path.hashCode() * 31 + timestamp) * 31 + priority) * 31 + isImage.hashCode()) * 31 + isUploadSlot.hashCode()) * 31 + isAlphaSplit.hashCode()

    override fun toString(): String =
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("PriorityFrame(path=").append(path).append(", timestamp=").append(timestamp).append(", priority=").append(priority).append(", isImage=").append(isImage).append(", isUploadSlot=").append(isUploadSlot).append(", isAlphaSplit=").append(isAlphaSplit).append(')'))
}
