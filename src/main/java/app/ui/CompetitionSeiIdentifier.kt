/*
 * Decides from an audience SEI whether take-the-stage or catch-beans competition info must be
 * fetched. It rejects other types and expired ids, then compares the SEI's competition id with the
 * locally known one. A mismatch fetches info for the caller, and a match reports NoneScene.
 */
package app.ui

import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.ies.sdk.widgets.LiveWidget

class CompetitionSeiIdentifier {
    /**
     * Holds the previous call's SEI id. Every call that passes the type and expiry checks
     * overwrites it, including with 0.
     */
    var lastCompetitionId = 0L

    fun identifyCompetition(
        widget: LiveWidget?,
        seiPayload: SeiAppData,
        callback: (MatchScene, Int) -> Unit
    ) {
        // With no match_info, the method returns without calling back or touching
        // lastCompetitionId.
        val matchInfo = seiPayload.businessExtraInfo?.get("match_info") ?: return
        val matchTypeInt = matchInfo["match_type"]?.parseIntOrNull() ?: 0
        val matchType = matchTypeOf(matchTypeInt)

        if (matchType != MatchType.MATCH_TYPE_TAKE_THE_STAGE && matchType != MatchType.MATCH_TYPE_CATCH_BEANS) {
            Logger.e(tag = "CompetitionSeiIdentifier",
                msg = "identify: Match type is not MATCH_TYPE_TAKE_THE_STAGE and Catch Beans")
            return
        }

        val seiCompetitionId = matchInfo["competition_id"]?.parseLongSafe() ?: 0L

        if (CompetitionModelStatic.isCompetitionExpired(getCurrentRoomId(), seiCompetitionId)) {
            Logger.e(tag = "CompetitionSeiIdentifier",
                msg = "identify: competitionId is expired: $seiCompetitionId")
            return
        }

        val currentCompetitionId = LiveInteractServices.getLiveMatchHelper().getCompetitionModel().getCompetitionId()
        val currentCompetitionInfo = LiveInteractServices.getCompetitionService().getCurrentCompetitionInfo(false)
        val currentCompetitionId2 = currentCompetitionInfo?.currentCompetitionId ?: 0L
        // Example: service id 9 means 9 is used; service id 0 or no info falls back to the match
        // helper's id.
        val currentCompetitionId1 = if (currentCompetitionId2 > 0L) currentCompetitionId2 else currentCompetitionId

        // Ids of 0 or below skip both the fetch and the callback, but still set lastCompetitionId.
        if (seiCompetitionId > 0) {
            Logger.d(tag = "CompetitionSeiIdentifier",
                msg = "identify: SEI competitionId mismatch, requesting competition info, " +
                        "seiCompetitionId=$seiCompetitionId, currentCompetitionId=$currentCompetitionId1, " +
                        "currentCompetitionId1=$currentCompetitionId, currentCompetitionId2=$currentCompetitionId2")
            if (currentCompetitionId1 != seiCompetitionId) {
                // Request the competition info only once per SEI competition id
                if (lastCompetitionId != seiCompetitionId) {
                    // Example: SEI ids 7 then 7, with current id 5, fetch once; 7, 0, 7 fetch
                    // twice, because the 0 resets the memory.
                    CompetitionInfoFetcher.fetch(widget, matchType, "audience_sei",
                        { scene: MatchScene, result: Int -> callback.invoke(scene, result) }, {})
                }
            } else {
                callback.invoke(NoneScene, 0)
            }
        }
        lastCompetitionId = seiCompetitionId
    }
}
