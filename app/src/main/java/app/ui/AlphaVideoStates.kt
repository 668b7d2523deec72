package app.ui

// ---------------------------------------------------------------------------
// States — 视频播放流程中的一次性事件
// ---------------------------------------------------------------------------

data class AlphaVideoStates(
    val sheetShownEvent: ConsumeOnce<Unit>? = null,
    val playEvent: ConsumeOnce<Unit>? = null,
    val scanDoneEvent: ConsumeOnce<Unit>? = null,
    val scanErrorEvent: ConsumeOnce<Unit>? = null,
)
