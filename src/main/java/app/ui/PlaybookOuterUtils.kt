/*
 * Dispatches JSON source_params, using the same keys the schema handlers write in openRecordPage,
 * to the matching playbook action on the live room's interaction session. handlePlaybookOuter
 * stores the data channel in liveChannel, applies panel_type, parses ids and flags with defaults,
 * then branches on target_open. Value 1 starts a playbook or opens its detail, 2 opens the manage
 * panel once the session is ready, 3 opens the home panel, and 4 opens an entity URI.
 * openPlaybookDetail resolves its session from liveChannel, so it depends on a channel stored by
 * an earlier handlePlaybookOuter call.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.TryItNowPlaybookChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPlaybookOuterUtilsTechSwitchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPlaybookRevertSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

object PlaybookOuterUtils {

    // 记录直播间dataChannel
    var liveChannel: DataChannel? = null

    fun getLiveTakeTag(): String {
        // Returns "live_take" when isPreviewOnTop() reports true, otherwise empty text; the result
        // is passed as liveMode when starting a playbook.
        val liveTake = if (isPreviewOnTop()) "live_take" else ""
        return liveTake
    }

    /**
     * 按params中的target_open打开对应的玩法面板
     * @param channel
     * @param params
     */
    fun handlePlaybookOuter(channel: DataChannel, params: JSONObject) {
        // With the tech switch off, nothing runs, not even storing the channel.
        if (!LinkMicPlaybookOuterUtilsTechSwitchSetting.isEnable) {
            return
        }
        // Stored before branching, so later lookups here and in openPlaybookDetail use this
        // channel.
        liveChannel = channel
        // Only the value 1 turns the panel type on; a missing key gives 0 and therefore off.
        val panelType = params.optInt("panel_type", 0) == 1
        var interactSession = ServiceLocator.getService(IInteractService::class.java)
            .findSession(channel)
        interactSession?.setPanelType(panelType)
        var entrance = params.optString("panel_entrance", "activity")
        var isActivity = params.optString("is_activity", "1") == "1"
        var from = params.optString("from", "")
        var businessType = params.optString("business_type", "")
        // playbookId等按Long解析，解析失败时为0
        var playbookId = params.optString("playbook_id", "0").parseLongSafely() ?: 0L
        var playbookContentId = params.optString("playbook_content_id", "0").parseLongSafely() ?: 0L
        var playbookOriginalContentId =
            params.optString("playbook_original_content_id", "0").parseLongSafely() ?: 0L
        val isShowPlaybookDetail = params.optInt("is_show_playbook_detail", 1) == 1
        val isStartPlaybook = (params.optInt("is_start_playbook", 0) == 1)
        var playbookManagePanelType =
            params.optInt("playbook_manage_panel_type", 1)
        var playbookManageFirstLevelTagType =
            params.optInt("playbook_manage_first_level_tag_type", 1)

        var entityUri = params.optString("entity_uri") ?: ""
        // An absent or non-numeric target_open, or a value other than 1 to 4, matches no branch
        // and does nothing.
        when (params.optString("target_open").parseIntSafely()) {
            1 -> {
                // Both ids must be positive; for example, playbook_id 12 with playbook_content_id
                // 0 returns silently.
                if (playbookId <= 0 || playbookContentId <= 0) {
                    return
                }
                // Each branch first checks the revert setting; when it is on, a toast is shown and
                // nothing opens.
                if (LinkMicPlaybookRevertSetting.value) {
                    ToastUtils.show(R.string.wwm)
                    return
                }
                var interactSession = ServiceLocator.getService(IInteractService::class.java)
                    .findSession(liveChannel)
                // Starting takes precedence over the detail flag; with both off, this branch does
                // nothing.
                if (isStartPlaybook) {
                    liveChannel?.put(TryItNowPlaybookChannel::class.java, true)
                    var playerId = StartPlaybookIdParams(
                        playbookId = playbookId,
                        playbookContentId = playbookContentId,
                        playbookOriginalContentId = playbookOriginalContentId
                    )
                    // activityFrom is from for activity sources and the entrance otherwise; for
                    // example, is_activity 0, panel_entrance "activity" and from "schema" give
                    // "activity".
                    interactSession?.startPlaybook(StartPlaybookParams(
                        playbookIdState = playerId,
                        activityFrom = if (isActivity) from else entrance,
                        liveMode = getLiveTakeTag(),
                        isActivity = isActivity,
                        entranceType = entrance,
                        logCallback = PlaybookLogCallback(entrance, playbookId, playbookContentId, businessType,
                            from, isShowPlaybookDetail, isActivity)))
                } else if (isShowPlaybookDetail) {
                    openPlaybookDetail(entrance, businessType, from, isActivity, playbookId, playbookContentId)
                }
            }
            4 -> {
                if (LinkMicPlaybookRevertSetting.value) {
                    ToastUtils.show(R.string.wwm)
                    return
                }
                var interactSession = ServiceLocator.getService(IInteractService::class.java)
                    .findSession(liveChannel)
                // entity_uri defaults to empty text when absent and is parsed back into a Uri
                // here.
                interactSession?.openEntityUri(UriProtector.parse(entityUri))
            }
            2 -> {
                if (LinkMicPlaybookRevertSetting.value) {
                    ToastUtils.show(R.string.wwm)
                    return
                }
                Logger.e(PlayKeyUtils.buildPlayKey(55, "PlaybookOuterUtils"), "handleManagePanelPage, playbookManagePanelType=${playbookManagePanelType}, playbookManageFirstLevelTagType=${playbookManageFirstLevelTagType}, isActivity=$isActivity, activityFrom=$from", null, null)
                var interactSession = ServiceLocator.getService(IInteractService::class.java)
                    .findSession(liveChannel)
                // The manage panel opens from ManagePanelCallback once the session is ready, not
                // immediately.
                interactSession?.postOnReady( ManagePanelCallback( interactSession, entrance, from, isActivity, playbookManagePanelType, playbookManageFirstLevelTagType))
            }
            3 -> {
                if (LinkMicPlaybookRevertSetting.value) {
                    ToastUtils.show(R.string.wwm)
                    return
                }
                var interactSession = ServiceLocator.getService(IInteractService::class.java)
                    .findSession(liveChannel)
                interactSession?.openPlaybookHomePanel(FromPageParams(from, isActivity), entrance)
            }
        }
    }

    fun openPlaybookDetail(entrance: String, businessType: String?, from: String, isActivity: Boolean, playbookId: Long, playbookContentId: Long) {
        var interactSession = ServiceLocator.getService(IInteractService::class.java)
            .findSession(liveChannel)
        val openDetailParams = OpenDetailParams(
            playbookId = playbookId,
            playbookContentId = playbookContentId,
            panelEntrance = entrance,
            businessTypeString = businessType,
        )
        // The third FromPageParams flag is true only for an activity source with a non-empty
        // entrance.
        interactSession?.openDetailPanel(openDetailParams, from, FromPageParams(from, isActivity, isActivity && entrance.isNotEmpty()), fromScene = EntranceType4.INTERACT, isAutoPlay = true)
    }
}
