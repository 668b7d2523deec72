/*
 * Holds notice display state: a view visibility value, an arrow visibility value, a block type and
 * text, compared by value over all four fields.
 */
package app.ui

class NotifyInfo2(val viewVisibility: Int,val notifyType: app.ui.BlockType2,val text: CharSequence,val arrowVisibility: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyInfo2) return false

        if (viewVisibility != other.viewVisibility) return false
        if (notifyType != other.notifyType) return false
        // text is compared with equals, so when this text is a String it never equals a non-String
        // CharSequence with the same characters.
        if (text != other.text) return false
        if (arrowVisibility != other.arrowVisibility) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewVisibility
        result = 31 * result + notifyType.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + arrowVisibility
        return result
    }

    override fun toString(): String {
        return "NotifyInfo(viewVisibility=$viewVisibility, notifyType=$notifyType, text=$text, arrowVisibility=$arrowVisibility)"
    }

}
