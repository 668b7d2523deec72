/*
 * Gets the PageFactory through the pluggable SPI and runs the record plan it returns for the
 * scene's record page type, skipping either null result.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordContainerScene
import com.ss.android.ugc.gamora.PageFactory

class RecordContainerPlanInitializer(
    val scene: VideoRecordContainerScene
) : PlanInitializer {

    override fun setUp(sceneHost: SceneHost6) {
        val pageFactory = pluggableSpi(PageFactory::class.java) as PageFactory?

        if (pageFactory != null) {
            val plan = pageFactory.getRecordPlan(scene.recordPageType)
            plan?.setUp(sceneHost)
        }
    }
}
