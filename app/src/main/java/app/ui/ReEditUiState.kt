package app.ui

/**
 * 重新编辑 ui 状态
 *
 * @param reportedUuids 已经上报的消息 uuid
 */
data class ReEditUiState(
    val reportedUuids: LinkedHashSet<String> = LinkedHashSet(),
    val expiredUuids: Set<String> = emptySet(),
) : ViewState {
    override fun toString(): String =
        "ReEditUIState(reportedUuids=$reportedUuids, expiredUuids=$expiredUuids)"
}
