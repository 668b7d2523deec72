/*
 * Declares what every competition state view must provide, in two groups. Lifecycle and gating
 * calls decide whether an invite message may be shown or handled and whether the view is active.
 * Layout calls display the stage, countdown, result, message bubble and playing panel.
 */
package app.ui

import kotlin.jvm.internal.AwS147S0110000_13
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS609S0100000_13

/**
 * 定义了所有View必须实现的通用行为
 */
interface CompetitionStateView : MatchEventHandler {
    // ====================生命周期回调===================================================================
    fun onEnter()
    fun onExit()
    fun setLoading(loading: Boolean) // 设置loading
    fun canShow(message: CompetitionInviteMessage): Boolean
    fun canHandle(message: CompetitionInviteMessage): Boolean
    fun isActive(): Boolean // View在当前是否处于激活状态
    // ====================生命周期回调===================================================================

    // ====================布局相关操作===================================================================
    fun showStage(message: CompetitionAcceptMessage) // 显示台下view
    fun showCountdown(message: RejectMessage) // 展示倒计时
    fun showResult() // 展示结果
    fun showMessage(message: WithdrawMessage) // 展示气泡
    /**
     * Takes the anchor and host flags, a source string and all seven panel callbacks in one call.
     */
    fun setupPlayingView(
        isAnchor: Boolean, isHost: Boolean, source: String,
        onInviteCallback: AwS147S0110000_13,
        onChangeModeCallback: AwS609S0100000_13,
        onHostCardCallback: AwS372S0200000_13,
        onInviteStateCallback: AwS575S0100000_13,
        onHostCardShowCallback: AwS575S0100000_13,
        onRightClickCallback: AwS540S0100000_13,
        onInviterCallback: AwS540S0100000_13
    ) // 设置对战面板
    // ====================布局相关操作===================================================================
}
