/*
 * Guest-side playbook manager that mirrors the active playbook from two sources: playbook IM
 * messages and SEI extras. Both paths end in updateActivePlaybook with a source label and false as
 * the last argument. Before that, the SEI path drops null-to-null, invalid-id and unchanged
 * updates.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.toActivePlaybook
import com.bytedance.android.livesdk.sei.SeiPlaybookExtra
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import webcast.data.multi_guest_play.ActivePlaybook
import webcast.data.multi_guest_play.Playbook
import webcast.data.multi_guest_play.PlaybookContent
import webcast.im.PlaybookMessage

class PlaybookGuestModel(dataChannel: DataChannel, currentContext: WeakReference<Context>) :
    PlaybookManager(dataChannel, currentContext) {

    override val logTag: String = "PlaybookGuestModel"

    /**
     * Always false here, so this subclass treats no play id as matching.
     */
    override fun matchesPlayId(playId: Long): Boolean = false

    override fun onStateReset() {
        updateActivePlaybook(null, "endIM", false)
    }

    override fun onPlaybookMessageHandled(message: PlaybookMessage) {
        val roomId = currentRoomId()
        // Builds a minimal ActivePlaybook from the message. Only title, cover and tag types are
        // copied into the content, and the room id comes from currentRoomId().
        updateActivePlaybook(ActivePlaybook().apply {
            this.roomId = roomId
            playId = message.playId
            playStatus = message.playStatus
            playbook = Playbook().apply {
                playbookId = message.playbookId
                content = PlaybookContent().apply {
                    title = message.title
                    coverUrl = message.coverUrl
                    tagTypes = message.firstLevelTagTypes
                }
            }
            playbookGroup = message.playbookGroup
            currentStateId = message.currentStateId
        }, "onGoingIMGuest", false)
    }

    fun updateActivePlaybookBySeiExtra(seiPlaybookExtra: SeiPlaybookExtra?, from: String?) {
        // A null extra clears the active playbook only if one is set, so repeated nulls do not
        // trigger another update.
        if (seiPlaybookExtra == null) {
            if (activePlaybook == null) {
                Logger.i(
                    "PlaybookGuestModel",
                    "updateActivePlaybookBySeiPlaybookExtra return, equal activePlaybook, seiPlaybookExtra=null"
                )
            } else {
                updateActivePlaybook(null, from, false)
            }
            return
        }

        Logger.d(
            "playbook_auto_run",
            "activePlaybook: ${seiPlaybookExtra.toActivePlaybook(currentRoomId())}"
        )
        val playId = seiPlaybookExtra.playId
        // A missing or non-positive play id is ignored and leaves the current active playbook
        // unchanged.
        if (playId == null || playId <= 0) {
            Logger.i(
                "PlaybookGuestModel",
                "updateActivePlaybookBySeiPlaybookExtra return,  playId=$playId"
            )
            return
        }

        val nextActivePlaybook = seiPlaybookExtra.toActivePlaybook(currentRoomId())
        // Compares exactly five fields: play id, status, title, cover URL and current state id. It
        // returns false when nothing is active. An extra that differs only elsewhere, such as in
        // playbook group, counts as equal and is dropped.
        fun isEqualActivePlaybook(): Boolean {
            val current = activePlaybook ?: return false
            return nextActivePlaybook.playId == current.playId &&
                nextActivePlaybook.playStatus == current.playStatus &&
                nextActivePlaybook.playbook?.content?.title == current.playbook?.content?.title &&
                nextActivePlaybook.playbook?.content?.coverUrl == current.playbook?.content?.coverUrl &&
                nextActivePlaybook.currentStateId == current.currentStateId
        }
        if (isEqualActivePlaybook()) {
            Logger.i(
                "PlaybookGuestModel",
                "updateActivePlaybookBySeiPlaybookExtra return,  equal activePlaybook, seiPlaybookExtra=$seiPlaybookExtra"
            )
            return
        }
        updateActivePlaybook(nextActivePlaybook, from, false)
    }
}
