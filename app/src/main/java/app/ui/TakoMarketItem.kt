/*
 * Describes one market entry's display values and optional click, show and long-click callbacks,
 * and takes part in list diffing through DiffItem2.
 */
package app.ui

data class TakoMarketItemData(
    val iconUrl: String,
    val title: String,
    val desc: String,
    val buttonDesc: String,
    val mainColor: Int,
    val titleFont: Int,
    val needPressedMask: Boolean,
    val clickAction: ((TakoMarketItemData) -> Unit)?,
    val showAction: ((TakoMarketItemData)->Unit)?,
    val longClickAction: ((TakoMarketItemData)->Unit)?,
) : DiffItem2 {

    /**
     * Identity and content both use data-class equality over every field, callback lambdas
     * included, so two items match only when each lambda is the same instance.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
