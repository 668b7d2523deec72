package app.ui

// ---------------------------------------------------------------------------
// Actions — 视频播放流程的对外回调
// ---------------------------------------------------------------------------

data class AlphaVideoActions(
    val onExit: (AlphaVideoExitReason) -> Unit,
    val onReach90Percent: () -> Unit,
    val onMobAutoPickPanelClick: (String) -> Unit,
)
