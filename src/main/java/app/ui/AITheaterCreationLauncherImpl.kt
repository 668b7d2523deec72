/*
 * Opens the AI theater creation scene and reports the entry event. startCreation puts the params
 * into a Bundle and opens the root scene directly. startCreationWithPreload starts a plugin
 * preload when one is needed, then prepares the launch with the params carried in Intent extras.
 * Unless the entry is a recall, comes from the shoot or edit page, or is a post or generation-fail
 * scene, it also reports a shoot event. That event merges parameters derived from the entrance
 * info and the consumption model.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

class AITheaterCreationLauncherImpl : IAITheaterCreationLauncher {

    @Override
    override fun startCreation(params: IAITheaterCreationLauncher.EnterParams, context: Context) {
        val extra = Bundle().apply {
            // Stored under "enter_params", the same key that startCreationWithPreload uses on its
            // Intent.
            putSerializableSafely("enter_params", params)
        }
        SceneLauncher.openCreativeScene(
            context, extra, "AITheaterGenerationRootScene",
        )
    }

    @Override
    override fun startCreationWithPreload(params: IAITheaterCreationLauncher.EnterParams, context: Context, isPreload: Boolean) {
        val pluginService = pluggableSpi(CreativeToolsPluginService::class.java)
        // Preloads only when the service exists, is supported and is not yet installed; the empty
        // callback means the launch does not wait for it.
        if (pluginService != null && pluginService.isSupported() && !pluginService.isInstalled(context)) {
            AppLogger.w("AITheaterCreationLauncherImpl", "ve plugin not installed, preload")
            pluginService.preload(context) { }
        }
        val intent = Intent().also { it.putExtra("enter_params", params) }
        // Reading extras can throw; in that case null extras are passed on to prepareLaunch.
        val extras = try {
            intent.extras
        } catch (e: Exception) {
            null
        }
        // Launch preparation runs before the checks below, so the early returns only skip the
        // event report.
        SceneLauncher.prepareLaunch(context, extras, isPreload)
        val entrance = params.entranceInfo
        if (entrance != null && entrance.recallWay != null) return
        if (listOf(AIGC.RefPageName.VideoShootPage, AIGC.RefPageName.VideoEditPage).contains(params.entranceInfo?.refPageName)) return
        if (listOf(AICreationScene.PROACTIVE_CRT_POST, AICreationScene.GENERATION_FAIL).contains(params.entranceInfo?.sceneName)) return
        // Entrance info parameters go in first and consumption-model parameters second, so a
        // shared key takes the later value.
        val commonMobParams = mutableMapOf<String, String>()
        params.entranceInfo?.let { info ->
            EventParams().let { mob ->
                AIGCMobEventReporter.reportEvent(mob, "shoot", CommonCameraFlowEvent, info) { }
                commonMobParams.putAll(mob.params)
            }
        }
        params.consumptionModel?.let { item ->
            val originInfo = item.toOriginInfo()
            EventParams().let { mob ->
                AIGCMobEventReporter.reportEvent(mob, "shoot", CommonCameraFlowEvent, originInfo) { }
                commonMobParams.putAll(mob.params)
            }
        }
        // Reported only if the service is available; missing fields are sent as empty strings.
        pluggableSpi(IRecordMobService::class.java)?.report(
            RecordMobParams(
                creationId   = params.creativeInfo?.creationId ?: "",
                shootWay     = params.entranceInfo?.shootWay ?: "",
                enterFrom    = params.entranceInfo?.enterFrom ?: "",
            ),
            commonMobParams,
        )
    }
}
