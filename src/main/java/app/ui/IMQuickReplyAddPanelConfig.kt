package app.ui

import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReply

/**
 * 快捷回复添加面板需要的配置
 */
data class IMQuickReplyAddPanelConfig(
    val openType: QuickReplyAction = QuickReplyAction.NEW,
    val quickReply: IMQuickReply? = null,
    val saveAction: ((String, IMQuickReply) -> Unit)? = null,
    val cancelAction: ((String) -> Unit)? = null
)
