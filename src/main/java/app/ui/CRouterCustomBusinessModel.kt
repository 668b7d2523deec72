/*
 * Bundles landing-page options as an immutable data class: two sheet states, a scene, an open
 * mode, optional web and agent models, and a full-screen flag handed up to ToggleState.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.NonAdWebModel
import com.ss.android.ugc.aweme.commercialize.model.AiAgentConfig

data class CRouterCustomBusinessModel(
    val lynxLPType: SheetState = HiddenSheetState.DEFAULT,
    val webLPType: SheetState = HiddenSheetState.DEFAULT,
    val lpFromScene: AdSceneEnum = AdSceneEnum.DEFAULT,
    val iabCreateScene: WebOpenMode = WebOpenMode.NORMAL,
    val nonAdWebModel: NonAdWebModel? = null,
    val aiAgentConfig: AiAgentConfig? = null,
    override val isGPMiniCardFullScreen: Boolean = false
) : ToggleState(isGPMiniCardFullScreen)
