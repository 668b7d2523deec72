/*
 * Pairs a button's text and two display flags with a private start value and a top margin, which
 * serve as the start and end of a progress range; no per-index value exists. Both diff checks
 * defer to equals, which reads only the text and the two flags.
 */
package app.ui

class SearchNimbleTakoButtonItem(
    val text: String,
    val needShowIcon: Boolean,
    val isVisualStreamCard: Boolean
) : DiffItem, ProgressValueStore {
    private var startValue: Float? = null;
    var topMargin: Float? = null;

    override fun getStartValue(): Float? {
        return startValue
    }

    override fun getEndValue(): Float? {
        return topMargin
    }

    override fun getValueAt(i: Int): Float? {
        return null
    }

    override fun setStartValue(f: Float?) {
        startValue = f
    }

    override fun setEndValue(f: Float?) {
        topMargin = f
    }

    override fun areItemTheSame(seu: DiffItem): Boolean = seu == this

    override fun areContentsTheSame(seu: DiffItem): Boolean = seu == this

    override fun getChangePayload(seu: DiffItem): Any? = null

    /**
     * startValue and topMargin take no part here or in hashCode, so two items that differ only in
     * them count as the same item with the same contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchNimbleTakoButtonItem) return false
        if (text != other.text) return false
        if (needShowIcon != other.needShowIcon) return false
        if (isVisualStreamCard != other.isVisualStreamCard) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + ViewUtils2.hashBoolean(needShowIcon)
        result = 31 * result + ViewUtils2.hashBoolean(isVisualStreamCard)
        return result
    }

    override fun toString(): String {
        return "SearchNimbleTakoButtonItem(text=$text, needShowIcon=$needShowIcon, isVisualStreamCard=$isVisualStreamCard)"
    }


}
