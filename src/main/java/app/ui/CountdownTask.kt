package app.ui

/**
 * 倒计时任务
 */
data class CountdownTask(
    val expiryTimestamp: Long,
    val tabIconInfo: TabIconInfo,
    val taskId: String = tabIconInfo.tabKey
)
