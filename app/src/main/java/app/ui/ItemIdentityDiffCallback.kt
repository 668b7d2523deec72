package app.ui

/**
 * 只与自身相等的列表条目：[areItemTheSame] / [areContentsTheSame] 均比较 `other == this`，[getChangePayload] 恒为 null。
 */
class ItemIdentityDiffCallback : DiffItem2 {
    /**
     * The class defines no equals, so this is identity: only the same instance matches.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    /** 恒返回 null（无增量变化标记）。 */
    override fun getChangePayload(other: DiffItem2): Any? = null
}
