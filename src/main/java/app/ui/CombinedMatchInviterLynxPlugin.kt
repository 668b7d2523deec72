/*
 * Turns named events from the inviter panel's script side into view-model calls and analytics
 * reports, and builds the JSON the native side sends back to that panel. onReceiveJsEvent reads
 * the event params and dispatches on the event name. Button clicks, guide offsets and errors go
 * straight to viewModel. A user state change first updates viewModel, then compares the before and
 * after states to decide between a mode-switch report, a team-modify report or no report.
 * viewModel must be assigned before events arrive; while it is null, each event is only logged.
 */
package app.ui

import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.mt.protector.impl.collections.ListProtector

import org.json.JSONArray
import org.json.JSONObject

class CombinedMatchInviterLynxPlugin(val callback: (Int, String) -> Unit) : EventObserver {
    /**
     * While null, all four handled events are logged and then dropped, because every use goes
     * through a safe call.
     */
    var viewModel: CombinedMatchInviterViewModel? = null
    var panelCallback: InviterPanelCallback? = null
    var lynxView: TitleLayout? = null

    var frameLayout: FrameLayout? = null
    var animationView: PanelAnimationView? = null
    var linearLayout: LinearLayout? = null


    override fun onReceiveJsEvent(event: Js2NativeEvent) {
        val params = event.params
        Logger.log("CombinedMatchInviterLynxPlugin", "onReceiveJsEvent, event name: ${event.eventName}, params: ${event.params}")
        when (event.eventName) {
            "live.match.inviterPanelButtonClick" -> {
                // Falls back to 0 when params is null.
                val action = params?.getInt("action", 0) ?: 0
                var matchTypeCode = params?.getInt("match_type", 0) ?: 0
                // match_type may also arrive as a string
                val matchTypeText = params?.getString("match_type", "")
                // A numeric result of 0 counts as absent, so the string form is tried. For example
                // "3" gives 3, and non-numeric text gives 0. A real 0 also goes through this path
                // and stays 0.
                if (matchTypeCode == 0) matchTypeCode = matchTypeText?.toIntOrNull() ?: 0
                val matchType = matchTypeCode.matchTypeOf()
                // Each element of "teams" is kept if it is a Kotlin List, keeping only its
                // Strings, or a JSONArray, dropping null entries. Any other element is dropped.
                // For example [["1","2"],["3"]] gives [[1, 2], [3]]; index 0 is later read as the
                // red team and index 1 as the blue team.
                val teams = (params?.getArray("teams", null)?.toList() ?: emptyList()).mapNotNull { (it as? List<*>)?.filterIsInstance<String>() ?: (it as? JSONArray)?.let { json -> List(json.length()) { index -> json.optString(index, null) }.filterNotNull() } }
                Logger.log("CombinedMatchInviterLynxPlugin", "onReceiveJsEvent, Button click params; action=$action matchType=$matchType teams=$teams")
                viewModel?.onMainButtonClick(action, teams, matchType)
            }
            "live.match.inviterPanelPositionForGuide" -> {
                val vertOffset = params?.getInt("offset", 0) ?: 0
                Logger.log("CombinedMatchInviterLynxPlugin", "onReceiveJsEvent, vertOffset=$vertOffset")
                // Publishes a fresh GuideAnimationState with hasHeight set, so observers of
                // countdownState receive the offset. Nothing happens if viewModel or
                // countdownState is null.
                viewModel?.countdownState?.value = GuideAnimationState(hasHeight = true, vertOffset = vertOffset)
            }
            "live.match.inviterPanelLynxError" -> {
                val code = params?.getInt("error_code", 0) ?: 0
                val message = params?.getString("message", "") ?: ""
                Logger.log("CombinedMatchInviterLynxPlugin", "onReceiveJsEvent, Error; code=$code message=$message")
                // Every error from this event carries the fixed "runtime_error" tag.
                viewModel?.onInviteError(code, message, "runtime_error")
            }
            "live.match.inviterPanelStateChangedByUser" -> {
                val before = params?.getObject("before")
                val after = params?.getObject("after")
                // matchTypeOf is called on a nullable Int, so a missing "before" or "after" object
                // reaches it as null.
                val beforeMatchType = before?.getInt("match_type", 0).matchTypeOf()
                val afterMatchType = after?.getInt("match_type", 0).matchTypeOf()
                val beforeSubMatchType = before?.getString("sub_match_type_label", "") ?: ""
                val afterSubMatchType = after?.getString("sub_match_type_label", "") ?: ""
                // Both team lists are parsed the same way as the button-click "teams" above.
                val beforeTeamList = (before?.getArray("teams", null)?.toList() ?: emptyList()).mapNotNull { (it as? List<*>)?.filterIsInstance<String>() ?: (it as? JSONArray)?.let { json -> List(json.length()) { index -> json.optString(index, null) }.filterNotNull() } }
                val afterTeamList = (after?.getArray("teams", null)?.toList() ?: emptyList()).mapNotNull { (it as? List<*>)?.filterIsInstance<String>() ?: (it as? JSONArray)?.let { json -> List(json.length()) { index -> json.optString(index, null) }.filterNotNull() } }

                Logger.log("CombinedMatchInviterLynxPlugin", "onReceiveJsEvent, State change; before.matchType=$beforeMatchType before.teams=$beforeTeamList after.matchType=$afterMatchType after.teams=$afterTeamList")
                viewModel?.let { inviterViewModel ->
                    Logger.log("CombinedMatchInviterViewModel", "onPanelStateChange: beforeMatchType = $beforeMatchType, afterMatchType = $afterMatchType, beforeSubMatchType = $beforeSubMatchType, afterSubMatchType = $afterSubMatchType, beforeTeamList = $beforeTeamList, afterTeamList = $afterTeamList")
                    // The view model always receives the after state before any report is built,
                    // even when nothing changed.
                    inviterViewModel.updatePanelState(afterMatchType, afterTeamList)
                    inviterViewModel.subMatchTypeLabel = afterSubMatchType
                    // A match-type change takes precedence. The team diff is reported only when
                    // the type is unchanged, and when neither changed nothing is reported.
                    if (beforeMatchType != afterMatchType) {
                        Logger.log("CombinedMatchInviterViewModel", "Reporting teammate mode switch")
                        val showReason = inviterViewModel.showReason
                        val map = HashMap<String, String>()
                        CombinedMatchEventReporter.putCommonParams(map, null, false)
                        val users = LiveInteractServices.getLinkUserManager().getLinkedUsers(true)
                        CombinedMatchEventReporter.putAnchorParams(map)
                        // Written as a Kotlin list string, for example "[1, 2]".
                        map["uid_list"] = users.map { it.uid }.toString()
                        map["switch_to_sub_match_type"] = afterSubMatchType
                        CombinedMatchEventReporter.putMatchParams(map)
                        CombinedMatchEventReporter.putInviteParams(map, false)
                        map["show_reason"] = showReason.value
                        CombinedMatchEventReporter.putMatchType(map, beforeMatchType)
                        CombinedMatchEventReporter.putSubMatchType(beforeSubMatchType, map)
                        // The second argument is "0" when there are two or fewer linked users and
                        // "1" otherwise. The report uses the before match type and sub type, and
                        // the after sub type goes under switch_to_sub_match_type.
                        CombinedMatchEventReporter.sendTeammateEvent("livesdk_pk_teammate_mode_switch", if (users.size <= 2) "0" else "1",
                            PkTriggerType.MANUAL_PK.type, beforeSubMatchType, map)
                    } else if (beforeTeamList != afterTeamList) {
                        Logger.log("CombinedMatchInviterViewModel", "Reporting teammate modify")
                        // The sets ignore order. After a pure reorder, both differences below are
                        // empty.
                        val beforeRedTeam = beforeTeamList.getOrNull(0)?.toSet() ?: emptySet()
                        val beforeBlueTeam = beforeTeamList.getOrNull(1)?.toSet() ?: emptySet()
                        val afterRedTeam = afterTeamList.getOrNull(0)?.toSet() ?: emptySet()
                        val afterBlueTeam = afterTeamList.getOrNull(1)?.toSet() ?: emptySet()
                        // first anchor that left the red team, else the blue team
                        val modifiedAnchorId = (beforeRedTeam - afterRedTeam).firstOrNull()
                            ?: (beforeBlueTeam - afterBlueTeam).firstOrNull()
                        val newRedTeam = afterTeamList.getOrNull(0) ?: emptyList()
                        val newBlueTeam = afterTeamList.getOrNull(1) ?: emptyList()
                        val showReason = inviterViewModel.showReason
                        val map = HashMap<String, String>()
                        CombinedMatchEventReporter.putCommonParams(map, null, false)
                        CombinedMatchEventReporter.putAnchorParams(map)
                        val users = LiveInteractServices.getLinkUserManager().getLinkedUsers(true)
                        map["uid_list"] = users.map { it.uid }.toString()
                        CombinedMatchEventReporter.putMatchParams(map)
                        CombinedMatchEventReporter.putInviteParams(map, false)
                        CombinedMatchEventReporter.putMatchType(map, beforeMatchType)
                        CombinedMatchEventReporter.putSubMatchType(beforeSubMatchType, map)
                        map["switch_to_sub_match_type"] = afterSubMatchType
                        // The new teams are sent as list strings, for example "[b, c]", and are
                        // empty lists when that index is missing.
                        map["new_red_team_uid_list"] = newRedTeam.toString()
                        map["new_blue_team_uid_list"] = newBlueTeam.toString()
                        // When no anchor left either team, the key is left out instead of being
                        // written as null.
                        if (modifiedAnchorId != null) {
                            map["modify_anchor_id"] = modifiedAnchorId
                        }
                        map["show_reason"] = showReason.value
                        CombinedMatchEventReporter.sendTeammateEvent("livesdk_pk_teammate_modify", if (users.size <= 2) "0" else "1",
                            PkTriggerType.MANUAL_PK.type, beforeSubMatchType, map)
                    }
                }
            }
            else -> Logger.log("CombinedMatchInviterLynxPlugin", "onReceiveJsEvent, Unregistered event")
        }
    }

    companion object {
        @JvmStatic
        fun toUidJsonArray(map: Map<Long, Boolean>): JSONArray {
            // Keeps only the keys whose value is true and writes them as strings. For example {1:
            // true, 2: false} gives ["1"].
            return JSONArray(map.filterValues { it }.keys.map { it.toString() })
        }

        @JvmStatic
        fun userJson(user: MatchUser): JSONObject {
            return JSONObject().apply {
                // uid is sent as a string, not a number.
                put("uid", user.uid.toString())
                put("nickname", user.userInfo?.nickname ?: "")
                // The first avatar URL is read through ListProtector.get at index 0. The value is
                // "" when userInfo, avatar or urls is null.
                put("icon_url", user.userInfo?.avatar?.urls?.let { ListProtector.get(it, 0) } ?: "")
            }
        }

        @JvmStatic
        fun leagueBadgeJson(badgeInfo: GiftGalleryBadgeInfo): JSONObject {
            return JSONObject().apply {
                // Both fields fall back to "" when leagueInfo or displayText is missing.
                put("league_level", badgeInfo.leagueInfo?.displayText?.content ?: "")
                put("text_color", badgeInfo.leagueInfo?.displayText?.color ?: "")
            }
        }

        @JvmStatic
        fun sendPanelUpdate(eventName: String, content: JSONObject) {
            // Stamps the event with the current wall-clock time in milliseconds.
            EventSender.dispatchEvent(eventName, content, System.currentTimeMillis(), false)
        }
    }
}
