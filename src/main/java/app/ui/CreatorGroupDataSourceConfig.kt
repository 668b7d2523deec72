/*
 * Holds list settings for a group data source. The ListConfig goes to BaseProtocolConfig with
 * sections and header turned off, and a delay value is kept for getDelayTime. Reordering and the
 * loading status are fixed off.
 */
package app.ui

public data class CreatorGroupDataSourceConfig(
    private val paginationConfig: ListConfig,
    private val delayTime: Long,
) : BaseProtocolConfig(paginationConfig, needSection = false, needHeader = false) {
    private val needReorder: Boolean = false
    private val showLoadingStatus: Boolean = false
    public fun getDelayTime(): Long = delayTime
    override fun getNeedReorder(): Boolean = needReorder

    override fun getPaginationConfig(): ListConfig = paginationConfig

    override fun getShowLoadingStatus(): Boolean = showLoadingStatus

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatorGroupDataSourceConfig) return false
        if (paginationConfig != other.paginationConfig) return false
        if (needReorder != other.needReorder) return false
        if (showLoadingStatus != other.showLoadingStatus) return false
        return delayTime == other.delayTime
    }

    /**
     * Folds each field in the order equals compares them, multiplying by 31 at each step, so
     * configs that are equal always hash the same.
     */
    override fun hashCode(): Int =
        ((paginationConfig.hashCode() * 31 + needReorder.hashCode()) * 31 + showLoadingStatus.hashCode()) * 31 +
            delayTime.hashCode()

    override fun toString(): String =
        "CreatorGroupDataSourceProtocolConfig(paginationConfig=$paginationConfig, needReorder=$needReorder, " +
            "showLoadingStatus=$showLoadingStatus, delayTime=$delayTime)"
}
