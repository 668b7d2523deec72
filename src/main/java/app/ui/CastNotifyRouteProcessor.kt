/*
 * Maps a "remix_video" or "video" notification payload to an AIGC draft, hands the draft to the
 * NavigateService, and returns a completed result synchronously.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft
import com.ss.android.ugc.aweme.aikit.api.common.NavigateService
import com.ss.android.ugc.aweme.theater.notify.route.AITheaterCastNotifyRoutePayload

class CastNotifyRouteProcessor : RouteProcessor {
    override val routeNames: List<String> = listOf("remix_video", "video")
    override val payloadType: Class<AITheaterCastNotifyRoutePayload> = AITheaterCastNotifyRoutePayload::class.java

    override fun process(routeContext: RouteContext, routePayload: Any): RouteResult {
        val payload = routePayload as AITheaterCastNotifyRoutePayload
        routeContext.createLogger(TAG)

        // success == false gives the deleted-notice scene. Otherwise recallWay "inbox" gives the
        // inbox scene, and any other value, null included, gives the push scene. For example,
        // success null with recallWay "push" yields push_success_no_draft.
        val entranceInfo = when {
            payload.success == false -> AIGCEntranceInfoFactory.create(
                "aivideo_deleted_notice",
                AICreationScene2.AIVIDEO_DELETED_NOTICE,
                AIGC.RefPageName.CreatedVideoUnavailablePage
            )

            else -> when (payload.recallWay) {
                "inbox" -> AIGCEntranceInfoFactory.create(
                    "inbox_success_no_draft",
                    AICreationScene2.INBOX_SUCCESS_NO_DRAFT,
                    AIGC.RefPageName.Notification
                )

                else -> AIGCEntranceInfoFactory.create(
                    "push_success_no_draft",
                    AICreationScene2.PUSH_SUCCESS_NO_DRAFT,
                    AIGC.RefPageName.NoNeed
                )
            }
        }.copy(
            recallWay = RecallWayResolver.fromValue(payload.recallWay) ?: RecallWay.INBOX
        )

        // The draft's success flag is true only for an explicit true, and a null serverTaskId
        // becomes an empty string.
        AIGCDraft(
            AIConfigKey,
            payload.success == true,
            payload.serverTaskId ?: "",
            entranceInfo,
            null,
            null
        ).let { draft ->
            (AIKitServiceLocator.extraServiceDelegate.value as NavigateService?)
                ?.navigateToDraft(routeContext.context, draft)
        }

        // Returned whether or not a NavigateService was found.
        return RouteResult("completed", "navigate_cloud_draft")
    }

    override fun getBusinessType() {}

    private companion object {
        const val TAG = "AITheaterCastNotifyRouteProcessor"
    }
}
