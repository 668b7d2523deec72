/*
 * Banner list item whose diff checks compare only its dismiss listener, through data-class
 * equality.
 */
package app.ui

data class AILiveBannerItem constructor(
    val dismissListener: (() -> Unit)? = null
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
