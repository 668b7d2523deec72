/*
 * Runs the login, restriction, story service and server switch checks in that order and returns
 * false at the first failure; a missing proxy or story service also fails.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IAVServiceProxy

/**
 * story 场景下 AI 实况入口的可用性判断：需登录、story 服务可用且服务端开关开启。
 */
object AiLiveStoryGate {

    fun isStoryAiLiveAvailable(): Boolean {
        if (!ServiceLocator30.getInstance().accountService.isLogin) return false
        if (ServiceLocator30.getInstance().accountService.isRestricted()) return false
        val proxy = pluggableSpi(IAVServiceProxy::class.java) ?: return false
        val storyService = proxy.storyService ?: return false
        if (!storyService.isStoryEnabled()) return false
        val isAiLARegionStory = SettingsManager.getInstance()
            .getIntValue(31744, 0, "studio_story_ai_live_photo", true)
        return isAiLARegionStory > 0
    }
}
