package app.ui

/**
 * 视图状态数据类，外部不可变
 */
data class LiveCellState(
    val roomStatus: PlayState10 = PlayState10.NORMAL,
    val shouldShowStaticCard: Boolean = false,
    /**
     * 为true代表暂停前处于连麦中
     */
    val isInLinkMicBeforePause: Boolean? = null
) : ViewState
