/*
 * A text segment with a highlight flag and an optional highlight index, used as a diff item whose
 * identity and content checks both use value equality over all three fields.
 */
package app.ui

class CommerceAgentAnswerSegmentTextItem(
    val highLightIndex: Int?,
    val content: String,
    val isHighLight: Boolean,
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        // No partial-update payload is ever supplied, so any change counts as a whole-item change.
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommerceAgentAnswerSegmentTextItem) return false
        if (content != other.content) return false
        if (isHighLight != other.isHighLight) return false
        if (highLightIndex != other.highLightIndex) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: with a null highLightIndex, the hash is (content hash * 31 + flag hash) * 31 +
        // 0.
        val result = (content.hashCode() * 31 + isHighLight.hashCode()) * 31
        return result + (highLightIndex?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CommerceAgentAnswerSegmentTextItem(content=$content, isHighLight=$isHighLight, highLightIndex=$highLightIndex)"
    }
}
