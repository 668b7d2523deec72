/*
 * Starts the light-interaction send for a notice's nudge through the platform service and, for the
 * heart sources, records a reminder in the proxy's store, which bindNudgeBtn later checks with
 * shouldRemind to hide the button.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi

internal suspend fun nudgeLightInteractionTask(
    messageParams: MessageParams,
    wrapper: NoticeNudgeInfoWrapper,
    proxy: NoticeNudgeBtnProxy,
    src: String,
) {
    // Tracking parameters take enter values from the message parameters and a fixed position.
    val params = mapOf(
        "enter_from" to messageParams.enterFrom,
        "enter_method" to messageParams.enterMethod,
        "position" to "new_activities",
    )

    // The action type is passed as its enum ordinal; the listener gets the proxy, source, wrapper
    // and the same parameters.
    NoticeNudgeBtnProxy.getLightInteractionService()?.getLightInteractionTask(
        src,
        null,
        wrapper.noticeSender.uid,
        params,
        wrapper.nudgeInfo.referenceInfo,
        wrapper.nudgeInfo.component,
        wrapper.nudgeInfo.content,
        wrapper.nudgeInfo.actionType.ordinal,
        LightInteractionSendListener(proxy, src, wrapper, params),
    )

    // Mirrors the LIKE/FAVOURITE branch of bindNudgeBtn, resolving the emoji from the same video
    // id and sender so the recorded reminder matches the later check.
    if (src == "heart_favourite_v1" || src == "heart_like_v1") {
        val refVideo = wrapper.nudgeInfo.content as? BaseContent.ReferenceVideo
        if (refVideo != null) {
            val refVideoId = refVideo.refVideoId
            if (refVideoId != null) {
                val emoji = NoticeNudgeBtnProxy.getLightInteractionService()?.resolveText(
                    refVideoId,
                    wrapper.noticeSender.uid
                ) ?: ""
                // Both times come from the same clock, the host time with
                // System.currentTimeMillis() as fallback.
                proxy.nudgeStore?.recordReminder(
                    currTime = pluggableSpiForReal(IMHostApi::class.java)?.getCurrentTime()
                        ?: System.currentTimeMillis(),
                    actionTime = pluggableSpiForReal(IMHostApi::class.java)?.getCurrentTime()
                        ?: System.currentTimeMillis(),
                    emoji = emoji,
                )
            }
        }
    }
}
