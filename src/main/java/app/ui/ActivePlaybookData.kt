package app.ui

import webcast.data.multi_guest_play.ActivePlaybook

/**
 * 活动剧本的数据
 */
data class ActivePlaybookData(
    val activePlaybook: Set<ActivePlaybook>,
    val action: ActivePlaybookAction?
)
