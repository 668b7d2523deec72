/*
 * Declares what a battle screen must offer on top of MatchListener: lifecycle hooks, UI state and
 * dialogs, leave, finish, punish and result requests, member and status updates, and message
 * binding. Of these, MultiMatchFinisher calls requestBattleFinish and MatchPunishFinisher calls
 * sendPunishRequest. Both go through a nullable port, so when there is no port no request is sent.
 * Outcomes return only through the callbacks passed in, and those callbacks hand them on to
 * BattleContext.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage

/**
 * 对战功能接口
 */
interface BattleActionPort : MatchListener {

    // ========================================================================
    // 对战生命周期
    // ========================================================================
    
    /**
     * 对战开始时调用
     */
    fun onBattleStart()
    
    /**
     * 对战结束时调用
     */
    fun onBattleEnd()
    
    // ========================================================================
    // UI 状态更新
    // ========================================================================
    
    /**
     * 设置对战 UI 状态
     */
    fun setBattleUiState(status: Int)
    
    /**
     * 显示惩罚面板
     */
    fun showPunishPanel()
    
    /**
     * 关闭所有对战相关对话框
     */
    fun dismissDialogs()
    
    /**
     * 显示自定义弹窗
     */
    fun showCustomDialog(dialogParams: Any)
    
    // ========================================================================
    // 网络请求
    // ========================================================================
    
    /**
     * 请求离开对战
     * @param onCutContinue 中断对战后继续回调
     * @param fallback 失败时的回退
     */
    fun requestLeaveBattle(
        reason: Long,
        onCutContinue: CutContinueCallback?,
        fallback: ((Any?) -> Unit)?
    )
    
    /**
     * 更新开关状态
     */
    fun updateSwitchState(type: Boolean, enable: Boolean)
    
    /**
     * 提交对战结果
     */
    fun submitBattleResult(
        battleId: Long,
        resultCode: Long,
        winnerUserId: Long,
        duration: Int,
        publicSubState: String?,
        onSuccess: BattleSubmitSuccessHandler?,
        onFailed: BattleSubmitFailHandler?
    )

    /**
     * MatchPunishFinisher passes the reason from StatusMapper.resolveStatus and its nullable
     * currentMatchId as autoDownMic, using 0 for null. It also passes the match model's battleId
     * or 0, and cutShort equal to isTermination. Success goes to a PunishResultCallback and
     * failure goes to BattleContext.onPunishRequestFailed.
     */
    fun sendPunishRequest(
        reason: Int,
        autoDownMic: Int,
        battleId: Long,
        onSuccess: ((Any?) -> Unit)?,
        onFailed: ((Any?) -> Unit)?,
        cutShort: Boolean
    )
    
    // ========================================================================
    // 数据更新
    // ========================================================================
    
    /**
     * 更新用户连接状态
     */
    fun updateUserStatus(state: Long, users: LinkUserStatus)
    
    /**
     * 更新队伍成员信息
     * @param teamId 队伍 ID
     * @param users 用户列表
     * @param isOfflineNow 是否立即离线
     */
    fun updateTeamMembers(
        teamId: Long, users: List<User>, isOfflineNow: Boolean, refresh: Boolean,
    )
    
    /**
     * 显示对战结果弹窗
     * @param showDelay 是否延迟显示
     */
    fun showResultDialog(onDismiss: (() -> Unit)?, onShow: ((Any?) -> Unit)?, showDelay: Boolean)
    
    // ========================================================================
    // 消息回调绑定
    // ========================================================================
    
    /**
     * 绑定消息到回调
     * @param bindType 绑定类型
     * @param handler 消息处理器
     */
    fun bindLinkMessage(bindType: LinkMessageBindType, handler: Any)

    /**
     * MultiMatchFinisher sends leftUserId only for a termination and 0 otherwise, and always sends
     * a null extraData. The success and error handlers both receive the same battleId, termination
     * flag, urcurrentMatchId, left user and source. finallyAction calls onFinishFinally, and
     * rxExceptionHandler carries the caller's current retryCount.
     */
    fun requestBattleFinish(
        battleId: Long,
        isTermination: Boolean,
        leftUserId: Long,
        responseSource: Int,
        responseText: String?,
        urcurrentMatchId: Long,
        extraData: CustomLinkMessage?,
        onSuccess: (Any?) -> Unit,
        onError: (Any?) -> Unit,
        finallyAction: () -> Unit,
        rxExceptionHandler: FinishRetryHandler
    )
}
