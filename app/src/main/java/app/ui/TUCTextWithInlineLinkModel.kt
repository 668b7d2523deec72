/*
 * Holds a text string and its inline link models, both defaulting to empty, with value equality
 * over the text and the ordered link list.
 */
package app.ui

class TUCTextWithInlineLinkModel(
    val text: String = "",
    val links: List<TUCInlineLinkModel> = emptyList()
) {
    /**
     * List equality checks element by element in order, using TUCInlineLinkModel's own equals.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherTUCTextWithInlineLinkModel = other as? TUCTextWithInlineLinkModel ?: return false
        if (text != otherTUCTextWithInlineLinkModel.text) {
            return false
        }
        if (links != otherTUCTextWithInlineLinkModel.links) {
            return false
        }
        return true
    }

    override
    /**
     * For example, text a with no links hashes to 97 * 31 + 1 = 3008, since an empty list hashes
     * to 1.
     */
    fun hashCode(): Int =
        text.hashCode() *
        31 +
        links.hashCode()

    override
    fun toString(): String =
        "TUCTextWithInlineLinkModel(" +
                "text=$text, " +
                "links=$links" +
                ")"
}
