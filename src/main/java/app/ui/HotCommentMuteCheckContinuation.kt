/*
 * Asks MuteRuleApi whether the dialog's comment content matches a mute rule for the room and
 * channel, then dismisses the panel dialog; any exception shows an error toast.
 */
package app.ui

import com.bytedance.android.livesdk.function.MuteRuleApi
import com.ss.android.ugc.tiktok.lite.R

suspend fun checkHotCommentMute(item: HotCommentMuteItem) {
    MethodTracer.begin("HotCommentMuteBehavior@967f.itemClick\$1\$1")
    try {
        val muteRuleApi: MuteRuleApi = ServiceLocator12.get()
            .getService(MuteRuleApi::class.java)
        val result = muteRuleApi.muteRuleCheck(
            ViewUtils.getRoomId(item.settingsDialog.dataChannel),
            ViewUtils.getChannelId(item.settingsDialog.dataChannel),
            item.settingsDialog.commentContent
        )
        // checkResult receives the result through a task posted on the room's task helper, not by
        // a direct call from this coroutine.
        RoomTaskHelper.of(item.settingsDialog.dataChannel).post {
            item.checkResult(result)
        }
        item.panelDialog?.dismiss()
    } catch (e: Exception) {
        ToastUtils.showError(R.string.lc4)
    }
    MethodTracer.end("HotCommentMuteBehavior@967f.itemClick\$1\$1")
}
