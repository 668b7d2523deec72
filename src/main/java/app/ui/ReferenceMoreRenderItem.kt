/*
 * The horizontal list's more entry; diffing treats it as the same item and the same content only
 * when all its data-class fields are equal.
 */
package app.ui

data class ReferenceMoreRenderItem(
    val referenceRenderData: ReferenceRenderData,
    override val index: Int,
    override val itemCount: Int,
) : ReferenceItem {
    override fun areContentsTheSame(other: SearchPageItem) = other == this

    override fun areItemTheSame(other: SearchPageItem) = other == this

    override fun getChangePayload(other: SearchPageItem): Any? = null
}
