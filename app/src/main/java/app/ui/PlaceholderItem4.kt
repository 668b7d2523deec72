package app.ui

/**
 * Has no equals override, so only the same instance matches.
 */
class PlaceholderItem4 : DiffItem2 {
    val sizeDp = 64F
    override fun areItemTheSame(seu: DiffItem2) = seu == this

    override fun getChangePayload(seu: DiffItem2) = null

    override fun areContentsTheSame(seu: DiffItem2) = seu == this
}
