package app.ui

/**
 * By default there are no pending events, the trigger reason is empty, and metaData is
 * DefaultData("Invalid").
 */
data class QuickReplyState(
    // Quick Reply 对应的元数据
    val metaData: ModelData = DefaultData("Invalid"),
    // Quick Reply 的 UI 配置
    val uiConfig: QuickReplyConfig = QuickReplyConfig(),
    // 点击 Input box 的状态
    val clickReplyBox: OneShot<InputBoxType>? = null,
    // 点击 emoji 发送消息
    val onEmojiSend: OneShot<InputBoxType>? = null,
    // 点击emjoi 发送消息时，自动添加的 Dialog 信息
    val onDialogStatus: OneShot<DialogAction>? = null,
    // 展示 QuickReply 的方式
    val quickReplyBoxEnterMethod: String? = "",
    // 触发展示 QuickReply 的方式
    val triggerReason: String = ""
) : ViewState
