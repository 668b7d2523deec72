/*
 * Consumes the response to a user-setting update. On success, it writes the setting into the
 * active playbook (when the ids match), into the raw playbook and into the cached detail model's
 * director, and then reruns that model on the link-mic thread. On failure, nothing changes.
 */
package app.ui

import X._0FfG
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getPlaybookKey
import webcast.data.multi_guest_play.Playbook

/** Updates automation user setting. */
class PlaybookUserSettingUpdater(
    val playbook: Playbook,
    val anchorModel: PlaybookAnchorModel,
    val setting: Int,
) : _0FfG<Any> {
    override fun accept(data: Any) {
        TraceLogger.begin("PlaybookAnchorModel@281.updateUserSetting\$5")
        val response = data as ExtraBaseResponse<*>
        if (ResponseChecker.isSuccess(response)) {
            anchorModel.apply {
                // update local ActivePlaybook cache
                activePlaybook?.let {
                    // The active playbook is updated only when it is the same playbook whose
                    // setting changed.
                    if (playbook.playbookId == it.playbook?.playbookId) {
                        it.playbook?.automationUserSetting = setting
                        updateActivePlaybook(it, "updateAutomationUserSetting", false)
                    }
                }

                // update raw model
                playbook.automationUserSetting = setting
                // update the cached detail model
                detailCache[getPlaybookKey(playbook)]?.let { model ->
                    val autoRunEnabled = setting == 1
                    if (model.director.autoRunEnabled != autoRunEnabled) {
                        model.director.autoRunEnabled = autoRunEnabled
                    }
                    runOnLinkMicThread("updateUserSetting", playbook, model)
                }
            }
        }
        TraceLogger.end("PlaybookAnchorModel@281.updateUserSetting\$5")
    }
}
