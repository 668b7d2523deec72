/*
 * Builds the tracking info for an AI theater creation entrance. It reads the cameo config from one
 * pluggable service and the first-launch flag from another. When a service or value is missing, it
 * falls back to false or an empty id. The remaining fields are fixed values or come from the
 * current publish session.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService

internal object AIGCEntranceInfoFactory {
    fun create(preManuscriptId: String, from: AICreationScene2, pageName: AIGC.RefPageName): AIGCEntranceInfo {
        // The safe cast yields null when the lookup returns something other than
        // AITheaterProfileService, which leaves the cameo defaults in place.
        val settings = (pluggableSpi(AITheaterProfileService::class.java) as? AITheaterProfileService)?.theaterCameoConfig
        val source = EntranceSource3.AI_THEATER
        val pageNameString  = pageName.value
        var isCameoFolded = false
        var isFirstInstall = false
        var cameoId = ""

        (pluggableSpi(IAITheaterFeatureService::class.java) as? IAITheaterFeatureService)?.cameoTracker?.let { tracker ->
            isFirstInstall = tracker.isFirstLaunch()
        }
        if (settings != null) {
            val isEnable = settings.isCameoEnabled
            val cameoId1 = settings.cameoId() ?: ""
            // The folded flag copies isCameoEnabled directly, so it is true only when the config
            // exists and enables cameo.
            isCameoFolded = isEnable
            cameoId = cameoId1
        }

        // The previous page source is the string value of the same page name, so both fields
        // always describe one page.
        return AIGCEntranceInfo(
            aiGcEntranceSource = source,
            preManuscriptId = preManuscriptId, 
            isNewCameoSplit = isCameoFolded,
            cameoModelId = cameoId,
            isFirstInstall = isFirstInstall,
            isFwtd = false,
            from = from,
            aigcPageName = pageName,
            aigcPreviousPageSource = pageNameString,
            workspaceId = null, 
            aiMagicEyes = null, 
            followTrailerSubId = null,
            isMultiChoiceIdeaUsed = false,
            isInspireGifUnfold = false,
            originWorkId = PublishSessionState.resolveCurrentAwemeId(), 
            previousPageGroupId = CreationIdHelper.storage(null).lastPagePlayGid
        )
    }
}
