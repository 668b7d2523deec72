/*
 * Navigation arguments for the AI theater profile; every field has a default, so callers pass only
 * what differs, e.g. giving only startScreen leaves all flags false and creates a fresh event
 * model for that instance.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoItemInfoModel
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel

data class AITheaterProfileNavigateParams(
        val refreshCameoState: Boolean = false,
        val startScreen: String? = null,
        val initCameoInfo: AITheaterCameoItemInfoModel? = null,
        val requestCode: Int? = null,
        val socialModel: AIGCSocialModel? = null,
        val profileEventModel: AITheaterProfileEventModel = AITheaterProfileEventModel(),
        val autoShowVisibilityScopeSheet: Boolean = false,
        val showSucessPage: Boolean = false
)
