/*
 * Holds two lists of ConversationConsistencyInfo, one for a source and one for a target, and gives
 * the pair value semantics so that two holders compare and hash by the contents of their lists.
 */
package app.ui

class ConversationInfoCompletenessData(
    val sourceInfoList: List<ConversationConsistencyInfo>,
    val targetInfoList: List<ConversationConsistencyInfo>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationInfoCompletenessData) return false
        // List equality is ordered and element by element, so the same entries in a different
        // order make two holders unequal.
        if (sourceInfoList != other.sourceInfoList) return false
        if (targetInfoList != other.targetInfoList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sourceInfoList.hashCode()
        result = 31 * result + targetInfoList.hashCode()
        return result
    }

    override fun toString(): String =
        buildString {
            append("ConversationInfoCompletenessData(")
            append("sourceInfoList=")
            append(this@ConversationInfoCompletenessData.sourceInfoList)
            append(", targetInfoList=")
            append(this@ConversationInfoCompletenessData.targetInfoList)
            append(")")
        }
}
