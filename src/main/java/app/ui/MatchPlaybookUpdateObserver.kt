/*
 * Undoes the side effects of the active match playbook when it is removed, and reports playbook
 * analytics. handlePlaybookRemoval branches on the stored playbookId. The designated-gift playbook
 * clears the gift mode and the selected gift, the funny-effect playbook removes victory-lap
 * effects through removeCurrentFunnyEffect, and the icy-clash playbook sets match status back to
 * 0. It then clears the live type key. Only for the host with a match-tagged activePlaybook, it
 * builds a game-over report from the fields. reportChangeGamePopup reads the active playbook from
 * the data channel instead of the field. The removal path reads playbookId, activePlaybook,
 * startLiveStatus and gameFeatureValues but never writes them, so they must already hold the right
 * values.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.hasTagType10
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchFunnyEffectPlaybookIdSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchIcyClashPlaybookIdSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSpecificGiftPlaybookIdSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectApplySetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS609S0100000_13
import webcast.data.multi_guest_play.ActivePlaybook
import webcast.data.multi_guest_play.Playbook

class MatchPlaybookUpdateObserver(val lifecycleOwner: LifecycleOwner, val dataChannel: DataChannel?) {

    var activePlaybook: ActivePlaybook? = null
    /**
     * Gates removeCurrentFunnyEffect. Removing the funny-effect playbook resets it to false even
     * when no effect was actually removed.
     */
    var funnyEffectApplied: Boolean = false
    val funnyEffectPlaybookId: Long = LiveMatchFunnyEffectPlaybookIdSetting.getValue()
    val specificGiftPlaybookId: Long = LiveMatchSpecificGiftPlaybookIdSetting.getValue()
    val icyClashPlaybookId: Long = LiveMatchIcyClashPlaybookIdSetting.getValue()
    /**
     * Compared against the three setting ids when the playbook is removed; a value equal to none
     * of them skips all playbook-specific cleanup.
     */
    var playbookId: Long = 0
    val effectService: IEffectService = ServiceLocator.getService(IEffectService::class.java)
    val victoryLapEffectId: String = LiveMatchVictoryLapFunnyEffectApplySetting.getValue()
    var extraParams: Map<String, String> = mutableMapOf<String, String>() as Map<String, String>
    /**
     * Only its toString() form reaches the game-over report, as game_feature_values.
     */
    var gameFeatureValues: Map<String, String> = mutableMapOf<String, String>() as Map<String, String>
    /**
     * Sent as start_live_status; it stays empty until assigned.
     */
    var startLiveStatus: String = ""
    var startTimeMillis: Long = System.currentTimeMillis()

    val removalCallback = AwS609S0100000_13(this, 56)

    val updateCallback = AwS575S0100000_13(this, 557)

    fun handlePlaybookRemoval(event: PlaybookUpdateEvent) {
        Logger.i("MatchPlaybookUpdateObserver", "handlePlaybookRemoval, playbook $playbookId removed")
        // The branches are runtime values, so the first setting id equal to playbookId wins. If
        // two settings hold the same id, only the earlier branch runs.
        when (playbookId) {
            specificGiftPlaybookId -> {
                Logger.i("MatchPlaybookUpdateObserver", "handlePlaybookRemoval, resetting designated gift")
                LiveInteractServices.getLiveMatchHelper().getGameplayManager()?.updateGiftMode(null, false, true)
                MatchGiftHelper.setSelectedGift(null)
            }
            funnyEffectPlaybookId -> {
                Logger.i("MatchPlaybookUpdateObserver", "handlePlaybookRemoval, removing currently set funny effect")
                removeCurrentFunnyEffect()
                funnyEffectApplied = false
            }
            icyClashPlaybookId -> {
                LiveInteractServices.getLiveMatchHelper().getGameplayManager()?.updateStatus(0, true)
                LiveInteractServices.getLiveMatchHelper().getStatusHolder().setStatus(0)
            }
        }
        // Runs on every removal, whether or not a branch matched and before the host check.
        LiveInteractServices.getLiveMatchHelper().getDataSource().setLiveTypeKey(null)
        // Audience members still get the cleanup above but send no game-over report.
        if (!LinkMicRoleHelper.isCurrentUserHost()) {
            Logger.i("MatchPlaybookUpdateObserver", "reportOver, don't report for audience")
            return
        }
        val playbook = activePlaybook?.playbook
        // A null activePlaybook also stops here, as does a playbook that hasTagType10 rejects.
        if (playbook == null || !hasTagType10(playbook)) {
            Logger.i("MatchPlaybookUpdateObserver", "reportOver, don't report for non-match playbook")
            return
        }

        val updateAction = event.updateAction
        // A missing update action reports use_duration as "0".
        val useDuration = updateAction?.duration ?: 0L
        // A null or empty reason falls back to REMOVE_REFERENCE.
        val endReason = if (updateAction != null && !updateAction.reason.isNullOrEmpty()) updateAction.reason else "REMOVE_REFERENCE"
        // Already known to be non-null from the check above; the elvis only gives a non-null type.
        val playbookParam = activePlaybook ?: return
        val featureValues = gameFeatureValues
        val liveStatus = startLiveStatus
        val channel = dataChannel
        val params = LinkedHashMap<String, String>()
        PlaybookEventReporter.fillCommonParams(params)
        PlaybookEventReporter.fillPlaybookStatus(params, playbookParam, false)
        PlaybookEventReporter.fillPlaybookInfo(params, playbookParam)
        params["start_live_status"] = liveStatus
        params["game_feature_values"] = featureValues.toString()
        // The end status is read now, at removal, while the start status comes from the stored
        // field.
        params["end_live_status"] = LiveInteractServices.getRoomStatusService().getLiveStatus(channel)
        params["use_duration"] = useDuration.toString()
        params["end_reason"] = endReason
        PlaybookEventReporter.report("livesdk_pk_playbook_game_over", params)
    }

    fun removeCurrentFunnyEffect() {
        // Both conditions must hold, being in a victory lap and having applied an effect;
        // otherwise nothing is removed.
        if (!LiveInteractServices.getLiveMatchService().isInVictoryLap() || !funnyEffectApplied) {
            Logger.i("MatchPlaybookUpdateObserver", "removeCurrentFunnyEffect, currently not in victory lap, no removal")
            return
        }
        val beautyEffectManager = effectService.composerManagerB()
        // Effects are looked up and removed under the same victoryLapEffectId key, and a null list
        // means there is nothing to remove.
        val currentEffects = beautyEffectManager.getEffects(victoryLapEffectId)
        if (currentEffects != null) {
            for (effect in currentEffects) {
                Logger.i("MatchPlaybookUpdateObserver",
                        "removeCurrentFunnyEffect, removing ${effect.name} effect, id ${effect.effectId}")
                beautyEffectManager.removeEffect(effect, victoryLapEffectId)
            }
        }
    }

    fun reportChangeGamePopup(actionType: String, clickAction: String, newPlaybook: Playbook?) {
        // Reads the active playbook from the data channel rather than the activePlaybook field.
        val activePlaybookData = PlaybookDataHelper.getActivePlaybook(dataChannel)
        // The local copy of the property lets the null check below smart-cast it.
        val dataChannel = dataChannel
        val paramsMap = LinkedHashMap<String, String>()
        PlaybookEventReporter.fillCommonParams(paramsMap)
        PlaybookEventReporter.fillPlaybookInfo(paramsMap, activePlaybookData)
        paramsMap["action_type"] = actionType
        paramsMap["click_action"] = clickAction
        // Without a new playbook, both new_playbook_id and new_playbook_biz are reported as empty
        // strings.
        paramsMap["new_playbook_id"] = newPlaybook?.playbookId?.toString() ?: ""
        val tagTypes = if (newPlaybook != null) PlaybookDataHelper.getTagTypesString(newPlaybook) else null
        paramsMap["new_playbook_biz"] = tagTypes ?: ""
        if (dataChannel != null) {
            // Channel-specific params are added only when a data channel exists; the event is
            // reported either way.
            MatchEventHelper.fillPlaybookParams(dataChannel, "livesdk_pk_playbook_change_game_popup", paramsMap)
        }
        PlaybookEventReporter.report("livesdk_pk_playbook_change_game_popup", paramsMap)
    }
}
