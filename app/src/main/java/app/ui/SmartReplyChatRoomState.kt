package app.ui

// ── 对话状态 ─────────────────────────────────────
// data class SmartReplyChatRoomState:
//   updateInputState: OneShot<Unit>?  — 输入状态刷新事件
//   hideActionBar: Boolean            — 是否隐藏底栏
//   leaveBotChat: OneShot<Boolean>?   — 离开 bot 对话
data class SmartReplyChatRoomState(
    val updateInputState: OneShot<Unit>? = null,
    val hideActionBar: Boolean = false,
    val leaveBotChat: OneShot<Boolean>? = null,
) : ViewState
