package app.ui

data class DetailTitleItem(
    val titleRes: Int? = null,
    val titleString: String? = null,
    val forceUseString: Boolean = false,
    val font: Int? = null,
) : DiffItem2 {

    /**
     * Identity is full equality, so any field change means a different item.
     */
    override fun areItemTheSame(seu: DiffItem2) = this == seu

    override fun areContentsTheSame(seu: DiffItem2) = this == seu

    override fun getChangePayload(seu: DiffItem2) = null
}
