/*
 * Describes a detail title by resource id or string, compared in full for both identity and
 * content, with no change payload.
 */
package app.ui

data class DetailTitleItem(
    val titleRes: Int? = null,
    val titleString: String? = null,
    val forceUseString: Boolean = false,
    val font: Int? = null,
) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2) = this == other

    override fun areContentsTheSame(other: DiffItem2) = this == other

    override fun getChangePayload(other: DiffItem2) = null
}
