/*
 * Declares the calls a presenter receives during a competition session, from start and end to
 * stage and countdown display. handleEvent takes an invite message, three flags and four outcome
 * callbacks, and returns a Boolean.
 */
package app.ui

import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

interface CompetitionStatePresenter : MatchEventHandler {
    fun onSource(source: String) // 销毁当前会话
    fun onStart() // 开始对战
    fun onEnd() // 对战结束
    fun showStage(message: CompetitionAcceptMessage) // 展示台下布局信息
    fun showCountdown(message: RejectMessage, forCountdown: Boolean) // 展示台下倒计时
    fun onMessage(message: CompetitionStateMessage)
    fun handleEvent(message: CompetitionInviteMessage, isAnchor: Boolean, isViewer: Boolean, isRestarting: Boolean,onAccept: AwS540S0100000_13, onReject: AwS575S0100000_13, onTimeout: AwS575S0100000_13, onCancel: AwS575S0100000_13): Boolean
}
