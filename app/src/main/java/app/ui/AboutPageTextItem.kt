/*
 * Describes a text row with an optional title, subtext, their fonts and colors, and a background.
 * Both diff checks use data-class equality over all seven fields, and getChangePayload returns
 * null.
 */
package app.ui

data class AboutPageTextItem(
    val title: CharSequence? = null,
    val titleFont: Int? = null,
    val titleColor: Int? = null,
    val subText: CharSequence? = null,
    val subTextFont: Int? = null,
    val subTextColor: Int? = null,
    val backgroundColor: Int? = null,
) : DiffItem2 {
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
