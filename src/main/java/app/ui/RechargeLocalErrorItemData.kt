/*
 * An error row spanning three columns with style 14, holding a title and button text and compared
 * on both.
 */
package app.ui

class RechargeLocalErrorItemData(
    title: RechargeTitleText,
    val buttonText: String
) : RechargeErrorEvent {
    /**
     * Taken as a RechargeTitleText but exposed as the wider RechargeText type.
     */
    val title: RechargeText = title

    override fun getSpanCount(): Int = 3
    override fun getStyle(): Int = 14

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RechargeLocalErrorItemData) return false
        if (title != other.title) return false
        return buttonText == other.buttonText
    }

    override fun hashCode(): Int = title.hashCode() * 31 + buttonText.hashCode()

    override fun toString(): String = "RechargeLocalErrorItemData(title=$title, buttonText=$buttonText)"
}
