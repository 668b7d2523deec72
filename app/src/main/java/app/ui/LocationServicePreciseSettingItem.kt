/*
 * A diff item for a list row whose only data is a placeholder flag.
 */
package app.ui

data class LocationServicePreciseSettingItem(
    val placeholder: Boolean = true
) : DiffItem2 {
    /**
     * Data-class equality compares only placeholder, so two instances built with the default both
     * count as the same item.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? = null
}
