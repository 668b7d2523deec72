/*
 * Holds network downgrade settings read once from CreativeNetworkConfigs, the activity and scene
 * classes they cover, and a count of activity creations.
 */
package app.ui

import android.app.Activity
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity
import com.ss.android.ugc.aweme.adaptation.saa.SAASceneWrapperActivity
import com.ss.android.ugc.aweme.experiment.CreativeNetworkConfigs
import com.ss.android.ugc.aweme.experiment.CreativeNetworkDowngradeConfig

object NetworkDowngradeStrategy {

    var activityCreatedCount = 0
    val activityClasses: List<Class<out Activity>> =
        listOf(SAAActivity::class.java, SAASceneWrapperActivity::class.java)
    val sceneClasses: List<Class<out Scene>> = listOf(CreativeToolContainerScene::class.java)
    val config: CreativeNetworkDowngradeConfig = CreativeNetworkConfigs.get()

    /**
     * The logger is created on the first access to its value.
     */
    val loggerLazy = lazy {
        Logger.create("NetworkDowngradeStrategy")
    }

    fun exitCameraFirstFrame(): Boolean {
        ToolsLog.info(LogTags.tag,"NetworkDowngradeStrategy exitCameraFirstFrame")
        // Returns true only when downgradeUntilCameraFirstFrame is set; it then prepares and
        // dispatches BIZ_CREATIVE_ENTER, and also dispatches an exit of BIZ_CREATIVE_PAGE when
        // downgradeUntilExitCreative is set too.
        if (config.downgradeUntilCameraFirstFrame) {
            BizDispatcher.prepare(BizType.BIZ_CREATIVE_ENTER)
            BizDispatcher.dispatch(BizType.BIZ_CREATIVE_ENTER)
            if (config.downgradeUntilExitCreative) {
                BizDispatcher.dispatchExit(BizType.BIZ_CREATIVE_PAGE)
            }
            return true
        }
        return false
    }

    fun onActivityCreated() {
        activityCreatedCount++
        ToolsLog.info(LogTags.tag,"NetworkDowngradeStrategy onActivityCreated $activityCreatedCount")
    }

}
