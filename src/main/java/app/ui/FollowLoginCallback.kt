/*
 * Resumes a follow that began while logged out, once login ends. On success, placeholder videos
 * lacking an author uid only get the fallback. Otherwise, if the component's relationHandler holds
 * a value, it runs performFollow, reports to the monitor and funnel logger, and passes
 * followParams to that handler. Cancel only logs.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.IFeedMonitorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.feed.platform.panel.login.LoginFollowComponent

/**
 * 未登录状态下点击关注后的登录回调。
 *
 * 登录成功后：
 * 1. 作者信息不完整时只执行 [fallback]
 * 2. 调用关注
 * 3. 上报关注链路
 *
 * 登录取消时记录并上报。
 */
class FollowLoginCallback(
    val aweme: Aweme,
    val fallback: (() -> Unit)?,
    val component: LoginFollowComponent,
    val eventType: String?,
    val position: Int,
    val followListener: ShareEvent?,
    val monitorService: IFeedMonitorService?,
    val followParams: FollowParams
) : ActionRunnable {

    override fun onLoginSucceeded() {
        // 作者信息不完整时只执行回调
        if (AwemeTypeHelper.isPlaceholder(aweme) && (aweme.author == null || TextUtils.isEmpty(getAuthorUid(aweme)))) {
            fallback?.invoke()
            return
        }

        // With no relation handler, success does nothing further: no follow and no logging.
        if (component.relationHandler.value != null) {
            // 调用关注
            component.performFollow(aweme, eventType, true, position, followListener, false)

            // 上报登录后关注
            if (monitorService != null) {
                val panel = AwemeFilter2.resolvePanel(component.getPanelContext())
                // A missing panel is reported as an empty page type.
                val pageType = panel ?: ""
                monitorService.logFollow("follow", pageType, "followThenLogin", true)
            }

            val tsLogger = component.eventDispatcher.value as EventDispatcher5
            tsLogger.log(null, "LoginFollowComponent_FollowFunnel", "click follow, then user login. isLogin = 1, isOriginalLogin = 0")

            // This runs after performFollow, so the follow goes through both the component and the
            // handler with the prepared followParams.
            val handler = component.relationHandler.value as RelationActionHandler?
            if (handler != null) {
                handler.handleFollow(followParams, AwemeFilter2.resolvePanel(component.getPanelContext()), null)
            }
        }
    }

    override fun onLoginCancelled() {
        // The funnel line is written on every cancel, while the monitor report needs a
        // monitorService.
        val tsLogger = component.eventDispatcher.value as EventDispatcher5
        tsLogger.log(null, "LoginFollowComponent_FollowFunnel", "click follow, then user login but cancelled. isLogin = 0")
        // 上报未登录
        if (monitorService != null) {
            val panel = AwemeFilter2.resolvePanel(component.getPanelContext())
            val pageType = panel ?: ""
            monitorService.logFollow("follow", pageType, "noLogin", false)
        }
    }
}
