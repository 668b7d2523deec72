/*
 * Adds live, cohost and playbook context to playbook analytics events before they are logged.
 * statusProvider handles the two entrance events and adds only playbook status. playbookProvider
 * handles the other listed events and adds cohost parameters and then playbook status. Each
 * provider copies the incoming map before writing to it. MatchPlaybookEventLeakFixSetting, read at
 * construction, decides whether the owner is held weakly or strongly.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.linkroom.MatchPlaybookEventLeakFixSetting
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.ActivePlaybookChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference

class LivePlaybookReporter(owner: LifecycleOwner, private val dataChannel: DataChannel?) {
  /**
   * Exactly one of weakOwner and strongOwner is non-null, fixed when the object is built.
   */
  private val weakOwner = owner.takeIf { MatchPlaybookEventLeakFixSetting.enable() }?.run { WeakReference(this) }
  private val strongOwner = owner.takeIf { !MatchPlaybookEventLeakFixSetting.enable() }
  /**
   * The entrance entries here are skipped by playbookProvider's prefix check, so each event is
   * handled by only one provider.
   */
  private val eventNames = listOf(
    "livesdk_anchor_playbook_entrance_show",
    "livesdk_anchor_playbook_entrance_click",
    "livesdk_multi_anchor_playbook_module_show",
    "livesdk_multi_anchor_playbook_list_module_show",
    "livesdk_multi_anchor_playbook_list",
    "livesdk_multi_anchor_playbook_detail",
    "livesdk_multi_anchor_playbook_feature_entrance",
    "livesdk_multiguest_playbook_feature_set",
    "livesdk_multiguest_playbook_banner",
    "livesdk_pk_playbook_banner",
    "livesdk_pk_playbook_change_game_popup"
  )

  // 玩法入口事件：只补充玩法状态
  val statusProvider: (String, Map<String, String>) -> Unit = { eventName, eventContent ->
    if (eventName == "livesdk_anchor_playbook_entrance_show" ||
      eventName == "livesdk_anchor_playbook_entrance_click"
    ) {
      "TAG_LOG_PLAYBOOK".logInfo { "model_common: $eventName,  $eventContent" }
      // eventContent is a read-only Map, so a mutable copy takes the added keys.
      val query: MutableMap<String, String> = eventContent.toMutableMap()
      fillPlaybookStatus(query)
      logEvent(eventName, query)
    }
  }

  // 其他玩法事件：补充连线参数和玩法状态
  val playbookProvider: (String, Map<String, String>) -> Unit = { eventName, eventContent ->
    if (eventName in eventNames && !eventName.startsWith("livesdk_anchor_playbook_entrance")) {
      "TAG_LOG_PLAYBOOK".logInfo { "model_common: $eventName,  $eventContent" }
      val query: MutableMap<String, String> = eventContent.toMutableMap()
      fillCoHostParams(query)
      // Both fill steps write live_status from the same call, so running them in this order leaves
      // one consistent value.
      fillPlaybookStatus(query)
      logEvent(eventName, query)
    }
  }

  private fun fillCoHostParams(query: MutableMap<String, String>) {
    query["live_status"] = services.getLiveStatus(dataChannel)
    query["user_type"] = services.run {
      // Host is checked before guest, and anyone who is neither is reported as audience.
      if (isHost) "host" else if (isGuest) "guest" else "audience"
    }

    if (services.isCoHosting) {
      query["cohost_channel_id"] = services.getChannelId().toString()
      query["cohost_competition_id"] = getCurrentBattleId()
      val hostCnt = services.getCurrentHostCount()
      // A count of 0 is reported as "1", while 3 stays "3".
      query["cohost_current_host_cnt"] = if (hostCnt == 0) "1" else hostCnt.toString()
    }
  }

  private fun fillPlaybookStatus(query: MutableMap<String, String>) {
    query["live_status"] = services.getLiveStatus(dataChannel)
    val isInLive = if (services.isHost) "1" else "0"
    query["is_in_live"] = isInLive
    // For non-hosts the event carries only live_status and is_in_live "0", with no playbook
    // fields.
    if (isInLive == "0") return
    val data = dataChannel?.cd0(ActivePlaybookChannel::class.java) as ActivePlaybookData?
    data?.activePlaybook?.apply {
      // Every entry writes to the same keys, so the last one wins. Example: if the first entry has
      // a playbook and the second has none, is_in_playbook ends as "0", but playbook_id_in_use
      // from the first entry stays.
      forEach {
        val playbook = it.playbook
        query["play_id_in_use"] = it.playId.toString()
        if (playbook != null) {
          query["is_in_playbook"] = "1"
          query["playbook_id_in_use"] = playbook.playbookId.toString()
          query["playbook_biz_in_use"] = getTagTypesString(playbook)
        } else {
          query["is_in_playbook"] = "0"
        }
      }
      // An empty list gives "0". Null channel data adds no is_in_playbook key at all.
      if (isEmpty()) {
        query["is_in_playbook"] = "0"
      }
    }
  }

  companion object
}
