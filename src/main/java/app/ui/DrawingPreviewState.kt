/*
 * Holds the immutable view state for previewing a list of content items: which item opens first,
 * an optional message id and hashtags, an AIGC flag, extra string parameters and a situation
 * label. Equality, hashing and the text form all use every field, so two states built from the
 * same values compare equal.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem

/**
 * Built with no arguments, the state has an empty preview list, opens at index 0, has no message
 * id or hashtags, has empty parameters and uses the "ai_drawing" situation.
 */
public class DrawingPreviewState(
    val previewData: List<TakoContentPreviewItem> = EmptyList2,
    val openIndex: Int = 0,
    val msgId: String? = null,
    val isAIGC: Boolean = false,
    val hashTags: List<String>? = null,
    val commonParams: Map<String, String> = MapUtils5.emptyMap(),
    val situation: String = "ai_drawing",
) : ViewState2 {

    /**
     * The lists and the map are compared by their contents, and a null msgId or hashTags is equal
     * only to another null.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawingPreviewState) return false
        if (previewData != other.previewData) return false
        if (openIndex != other.openIndex) return false
        if (msgId != other.msgId) return false
        if (isAIGC != other.isAIGC) return false
        if (hashTags != other.hashTags) return false
        if (commonParams != other.commonParams) return false
        if (situation != other.situation) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with the factor 31, and a null msgId or
     * hashTags adds 0. For example, openIndex 2 adds 2 to 31 times the list hash.
     */
    public override fun hashCode(): Int {
        var result = previewData.hashCode()
        result = 31 * result + openIndex
        result = 31 * result + (msgId?.hashCode() ?: 0)
        result = 31 * result + isAIGC.hashCode()
        result = 31 * result + (hashTags?.hashCode() ?: 0)
        result = 31 * result + commonParams.hashCode()
        result = 31 * result + situation.hashCode()
        return result
    }

    /**
     * Prints "State(" followed by every field as name=value, separated by commas.
     */
    public override fun toString(): String = buildString {
        append("State(")
        append("previewData=")
        append(previewData)
        append(", ")
        append("openIndex=")
        append(openIndex)
        append(", ")
        append("msgId=")
        append(msgId)
        append(", ")
        append("isAIGC=")
        append(isAIGC)
        append(", ")
        append("hashTags=")
        append(hashTags)
        append(", ")
        append("commonParams=")
        append(commonParams)
        append(", ")
        append("situation=")
        append(situation)
        append(')')
    }
}
