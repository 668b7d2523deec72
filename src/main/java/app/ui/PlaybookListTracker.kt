/*
 * Reports playbook-list analytics for the match panel, and does nothing while the match mode
 * switch is off. Both report methods overwrite the shared enterFrom and entrance fields on
 * PlaybookEventReporter, and those values stay set after the call. reportModuleShow builds its own
 * parameter map and tracks the module-show event, while reportPanelEvent hands the playbook id and
 * the panel context to the reporter.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelLynxConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchIsPlaybookFoldable
import com.bytedance.ies.sdk.datachannel.DataChannel

internal object PlaybookListTracker {

    fun isMatchModeEnabled(): Boolean {
        val matchModeSwitch =
            LiveInteractServices.getInstance().matchModeSwitch
        return matchModeSwitch.isTrue()
    }

    fun reportModuleShow(
        isRoomBanner: Boolean,
        enterFrom: String,
        canFolded: Boolean,
        playbookSize: Int,
        action: String,
        chapterSize: Int,
        dataChannel: DataChannel? = null,
        panelMode:String = "list",
        isFoldable: Int = 1,
    ) {
        // Built before the switch check, but used only when reporting goes ahead.
        val playbookSaveInfo =
            PlaybookSaveInfo("match_panel", "", chapterSize)
        if (!isMatchModeEnabled()) {
            return
        }
        PlaybookEventReporter.enterFrom = enterFrom
        PlaybookEventReporter.entrance =
            if (isRoomBanner) "room_banner" else "match_icon"
        // The info is saved and the common params are read under the same id 0, so the two calls
        // must use the same id.
        PlaybookEventReporter.savePlaybookInfo(playbookId = 0, playbookSaveInfo)
        val params = linkedMapOf<String, String>()
        PlaybookEventReporter.fillCommonParams(0, params)
        params["action"] = action
        // Fold keys need both the foldable setting and isFoldable > 0. Example: with canFolded
        // true, a show reports "fold", while a click reports status "unfold" and click action
        // "fold".
        if (LiveMatchIsPlaybookFoldable.getValue() && isFoldable > 0) {
            var foldStatus = if (canFolded) "fold" else "unfold"
            if (action == "click") {
                foldStatus = if (canFolded) "unfold" else "fold"
            }
            params["cohost_is_list_foldable"] = "1"
            params["cohost_fold_status"] = foldStatus
            if(action == "click"){
                params["cohost_click_action"] = if (canFolded) "fold" else "unfold"
            }
        } else {
            params["cohost_is_list_foldable"] = "0"
        }
        params["playbook_num"] = "${playbookSize}"
        params["playbook_list_biz"] = "10"


        // The module type is sent only when the inviter-panel setting is on, and panelMode
        // defaults to "list".
        if(LiveMatchInviterPanelLynxConfigSetting.isEnabled){
            params["cohost_module_type"] = panelMode
        }
        if (LiveInteractServices.getInstance().matchModeSwitch.orFalse()) {
            PlaybookEventReporter.addMatchParams(params)
        }
        // Channel params are added before tracking, so the event carries them only when a channel
        // is passed.
        dataChannel?.let {
            ChannelParams.fillPlaybookParams(
                it,
                "livesdk_multi_anchor_playbook_list_module_show",
                params
            )
        }
        PlaybookEventReporter.trackEvent("livesdk_multi_anchor_playbook_list_module_show", params)

    }

    fun reportPanelEvent(
        playbookId: Long,
        dataChannel: DataChannel,
        eventName: String,
        isRoomBanner: Boolean
    ) {
        if (!isMatchModeEnabled()) {
            return
        }
        // enterFrom is fixed to "match_panel" here, whatever the earlier module-show call stored.
        PlaybookEventReporter.enterFrom = "match_panel"
        PlaybookEventReporter.entrance =
            if (isRoomBanner) "room_banner" else "match_icon"
        PlaybookEventReporter.reportPlaybookEvent(
            dataChannel,
            false,
            playbookId,
            sourceType = 4,
            eventName = eventName,
            enterFrom = PlaybookEventReporter.enterFrom,
            entrance = PlaybookEventReporter.entrance
        )
    }
}
