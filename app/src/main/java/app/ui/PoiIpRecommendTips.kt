package app.ui

data class PoiIpRecommendTips(
    val tipsResInt: Int?,
    val maxLines: Int?,
) : DiffItem2 {
    /**
     * Identity is whole-object equality, so two all-null tips count as the same item.
     */
    override fun areItemTheSame(other2: DiffItem2): Boolean {
        return other2 == this
    }

    override fun areContentsTheSame(other2: DiffItem2): Boolean {
        return other2 == this
    }

    override fun getChangePayload(other2: DiffItem2): Any? {
        return null
    }
}
