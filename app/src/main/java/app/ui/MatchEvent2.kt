/*
 * Wraps a battle info response as a match event, printed as Match(response=...).
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse

data class MatchEvent2(val response: BattleInfoResponse) : MatchEvent() {
    override fun toString(): String = "Match(response=$response)"
}
