/*
 * Declares what a guide provider must do for an AI chat screen: bind to a host with a finish
 * callback, release it, show itself with optional model, tracking and appearance data plus show
 * and finish callbacks, and report its flow and whether it is bound.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.tools.data.AIChatTrackingConfig
import com.ss.android.ugc.tools.data.GuideAppearance

interface AiChatGuideController {
    fun bindGuide(
        host: SceneHost6,
        aiChatGenModel: AIChatGenModel,
        onFinish: () -> Unit
    )

    fun releaseGuide(host: SceneHost6)

    fun showGuide(
        aiChatGenModel: AIChatGenModel?,
        track: AIChatTrackingConfig?,
        appearance: GuideAppearance?,
        scene: BaseScene3,
        onShow: () -> Unit,
        onFinish: () -> Unit
    )

    fun getGuideFlow(): Flow2

    fun isBound(): Boolean
}
