/*
 * Carries logging fields for decoration editing. The constructor properties take part in equals,
 * hashCode and copy, while the three body fields do not.
 */
package app.ui

import java.util.HashMap

data class DecorationEditLogData(
    @JvmField val commonParams: HashMap<String, String> = hashMapOf(),
    var recTemplateId: String = "",
    var decorationSetId: String = "",
    var hasSecondaryBoardBubble: Boolean = false
) {
    /**
     * These are public mutable Java fields, and toString leaves them out.
     */
    @JvmField var entryId: String = ""
    @JvmField var entryName: String = ""
    @JvmField var isPreviewMode: Boolean = false

    override fun toString(): String {
        return "DecorationEditLogData(commonParams=$commonParams, recTemplateId=$recTemplateId, decorationSetId=$decorationSetId, hasSecondaryBoardBubble=$hasSecondaryBoardBubble)"
    }
}
