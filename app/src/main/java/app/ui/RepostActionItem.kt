package app.ui

/**
 * @Description: repost 页面的某个按钮
 */
data class RepostActionItem(
    val iconRes: Int = 0, // 0 代表 Empty
    val titleRes: Int = 0, // 0 代表 Empty
    val colorRes: Int = 0, // 0 代表 Empty
    val onClick: () -> Unit = {}
) : DiffItem {
    override fun areContentsTheSame(other: DiffItem): Boolean = other == this

    // Equality includes the onClick lambda, so a new lambda makes items differ.
    override fun areItemTheSame(other: DiffItem): Boolean = other == this

    override fun getChangePayload(other: DiffItem): Any? = null
}
