/*
 * Builds an AIGC draft for a deleted cast video from the task info found by payload.draftVideoId,
 * and opens it through the NavigateService if one is registered.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft
import com.ss.android.ugc.aweme.aikit.api.common.NavigateService
import com.ss.android.ugc.aweme.theater.notify.route.AITheaterCastPostDeleteNotifyRoutePayload

suspend fun deleteCastDraft(payload: AITheaterCastPostDeleteNotifyRoutePayload, routeContext: RouteContext) {
    val aITaskService = AIKitServiceLocator.getTaskService()
    // A null draftVideoId is queried as an empty string. A missing task service leaves response,
    // and so aITaskInfo, null, and that null still goes into the draft.
    val response = aITaskService?.queryTaskInfo(payload.draftVideoId ?: "")
    val config = AIConfigKey
    val draftDetail = response?.getData()
    val aITaskInfo = draftDetail?.getCameoDraft()

    val entranceInfo = AIGCEntranceInfoFactory.create(
        "aivideo_deleted_notice",
        AICreationScene2.AIVIDEO_DELETED_NOTICE,
        AIGC.RefPageName.CreatedVideoUnavailablePage
    ).copy(
        recallWay = RecallWayResolver.fromValue(payload.recallWay) ?: RecallWay.INBOX
    )
    val aigcDraft = AIGCDraft(config, true, "", entranceInfo, aITaskInfo, null)
    val navigateService = AIKitServiceLocator.extraServiceDelegate.value as NavigateService?
    navigateService?.openDraft(routeContext.context, aigcDraft)
}
