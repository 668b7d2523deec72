/*
 * Adds a hot-comment mute rule through the MuteRuleApi service for the room and channel read from
 * the sheet's data channel. On success it shows a formatted confirmation toast and puts a
 * LiveAddHotCommentMuteRuleEvent on the data channel. Any exception in those steps shows an error
 * toast instead.
 */
package app.ui

import com.bytedance.android.live.LiveAddHotCommentMuteRuleEvent
import com.bytedance.android.livesdk.adminsetting.LiveAddHotCommentMuteRuleSheet
import com.bytedance.android.livesdk.function.MuteRuleApi
import com.ss.android.ugc.tiktok.lite.R

suspend fun LiveAddHotCommentMuteRuleSheet.addHotCommentMuteRule() {
    MethodTracer.begin("LiveAddHotCommentMuteRuleSheet@468b.onCreateBottomFunction\$1\$1\$1")
    try {
        val muteRuleApi: MuteRuleApi = ServiceLocator12.get()
            .getService(MuteRuleApi::class.java)
        muteRuleApi.addMuteRule(
            ViewUtils.getRoomId(getDataChannel()),
            ViewUtils.getChannelId(getDataChannel()),
            contentLazy.value, 0L, userId
        )
        ToastUtils.show(
            ResourceUtils4.getStringFormatted(
                R.string.a3z,
                durationLazy.value.toInt().toString(),
                MuteDurationUtils.formatDuration(MuteDuration(userId))
            )
        )
        getDataChannel()?.put(
            LiveAddHotCommentMuteRuleEvent::class.java, roomIdLazy.value
        )
    } catch (e: Exception) {
        ToastUtils.showError(R.string.lc4)
    }
    // Reached after both the success path and the caught failure, so the sheet closes either way
    // before the tracer end mark.
    close(1)
    MethodTracer.end("LiveAddHotCommentMuteRuleSheet@468b.onCreateBottomFunction\$1\$1\$1")
}
