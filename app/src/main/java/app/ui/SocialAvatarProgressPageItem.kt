/*
 * Acts as a diffable list item whose identity and content checks both use data-class equality over
 * vmKey and enterFrom.
 */
package app.ui

data class SocialAvatarProgressPageItem(
    val vmKey: String? = null,
    val enterFrom: String? = null,
) : DiffItem2 {
    /**
     * Identity needs full equality, so a change in either field makes a different item rather than
     * an updated one.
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
