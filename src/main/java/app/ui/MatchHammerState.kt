package app.ui

/**
 * 锤子玩法的视图状态
 */
data class MatchHammerState(
    /** 播放锤子动画事件 */
    val playHammerAnimEvent: ResultHolder<Boolean>? = null,

    /** 为主播配对播放锤子动画事件 */
    val playHammerAnimEventForAnchorPair: ResultHolder<AnchorPairAnimEvent>? = null,

    /** 隐藏锤子动画事件 */
    val dismissHammerAnimEvent: ResultHolder<Unit>? = null,

    /** 锤子降级事件 */
    val downgradeHammerEvent: ResultHolder<Int>? = null,

    /** 晕眩特效展示事件 */
    val dizzinessEffectShown: ResultHolder<MatchItemModel>? = null,
) : ViewState
