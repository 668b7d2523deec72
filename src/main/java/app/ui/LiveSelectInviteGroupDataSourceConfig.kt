/*
 * Describes a sectioned, reorderable invite list with no header and no loading status, carrying
 * the ids already selected. withIndex is fixed false, so only paginationConfig and selectedIds
 * vary between instances.
 */
package app.ui

public data class LiveSelectInviteGroupDataSourceConfig(
    private val paginationConfig: ListConfig,
    public val selectedIds: Set<String>,
) : BaseProtocolConfig(paginationConfig, needSection = true, needHeader = false) {
    private val needReorder: Boolean = true
    private val showLoadingStatus: Boolean = false
    public val withIndex: Boolean = false

    override fun getNeedReorder(): Boolean = needReorder

    override fun getPaginationConfig(): ListConfig = paginationConfig

    override fun getShowLoadingStatus(): Boolean = showLoadingStatus

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveSelectInviteGroupDataSourceConfig) return false
        if (paginationConfig != other.paginationConfig) return false
        if (needReorder != other.needReorder) return false
        if (showLoadingStatus != other.showLoadingStatus) return false
        if (withIndex != other.withIndex) return false
        // Set equality ignores iteration order, so selectedIds of {a, b} and {b, a} still compare
        // equal.
        if (selectedIds != other.selectedIds) return false
        return true
    }

    /**
     * Combines the same five values as equals, in the same order, multiplying by 31 at each step.
     * selectedIds adds the Set hash, which is also independent of order.
     */
    override fun hashCode(): Int =
        (((paginationConfig.hashCode() * 31 + needReorder.hashCode()) * 31 + showLoadingStatus.hashCode()) * 31 +
            withIndex.hashCode()) * 31 + selectedIds.hashCode()

    override fun toString(): String =
        "LiveSelectInviteGroupDataSourceProtocolConfig(paginationConfig=$paginationConfig, needReorder=$needReorder, " +
            "showLoadingStatus=$showLoadingStatus, withIndex=$withIndex, selectedIds=$selectedIds)"
}
