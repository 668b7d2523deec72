/*
 * Describes a recharge error item that carries its config, error page and an optional title,
 * subtitle and button. It reports a span count of 3 and a style of 9, and equals, hashCode and
 * toString cover all five fields.
 */
package app.ui

class RechargeErrorItemData(
    val rechargeDialogConfig: RechargeBannerParams,
    val error: PanelPage2,
    val title: StyledTextContent?,
    val subtitle: StyledTextContent?,
    val button: BackgroundColorItem?
) : RechargeErrorEvent {
    override fun getSpanCount(): Int {
        return 3
    }

    override fun getStyle(): Int {
        return 9
    }

    /**
     * Every field is compared, so two separate items built from equal inputs are treated as the
     * same item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RechargeErrorItemData) return false

        if (rechargeDialogConfig != other.rechargeDialogConfig) return false
        if (error != other.error) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (button != other.button) return false

        return true
    }

    /**
     * The nullable title, subtitle and button each add 0 when null, so an item without them hashes
     * from its config and error alone.
     */
    override fun hashCode(): Int {
        var result = rechargeDialogConfig.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RechargeErrorItemData(" +
            "rechargeDialogConfig=$rechargeDialogConfig, " +
            "error=$error, " +
            "title=$title, " +
            "subtitle=$subtitle, " +
            "button=$button" +
            ")"
    }
}
