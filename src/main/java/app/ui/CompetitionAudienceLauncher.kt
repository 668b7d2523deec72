/*
 * Routes each SEI payload an audience member sees to an identifier chosen by the match type in its
 * app data. Catch-beans score updates go straight to the dispatch callback when the audience
 * setting allows it. Other work depends on the parsed type, whether the SEI came from a match, and
 * the live match and competition states. Take-the-stage SEIs also report a monitor event per new
 * battle id, using CompetitionModelStatic fields as memory across calls.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBeansSettings
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

class CompetitionAudienceLauncher {

    /**
     * Each handler is created on first access and reused for the launcher's lifetime.
     */
    val catchBeansHandler by lazy { CatchBeansIdentifier() }

    val competitionTakeStageHandler by lazy { AudienceCompetitionTakeStageIdentifier() }

    val matchGameHandler by lazy { AudienceMatchGameIdentifier() }

    // 观众 battle 连麦
    val battleIdentifier by lazy { SeiBattleIdentifier() }

    val seiMatchIdentifier by lazy { SeiMatchIdentifier() }

    val identifierHandler by lazy { CompetitionSeiIdentifier() }

    val competitionHandler by lazy { CompetitionIdentifier() }

    /**
     * Results reach the caller only through params.dispatchCallback. One payload can trigger it
     * twice: once for a beans score update and again from an identifier.
     */
    fun dispatchSeiEntrance(params: SeiEntranceParams) {
        val seiPayload = params.seiPayload
        val isFromMatch = params.isFromMatch

        if (LiveMatchBeansSettings.isAudienceEnabled()) {
            // This runs before the app data check, so a score update is forwarded even when
            // getAppData returns null.
            if (seiPayload.sei?.matchGameUpdateInfo != null || seiPayload.sei?.matchGameFinalScore != null) {
                Logger.i("CompetitionAudienceLauncher", "sei_audience_competition catch bean score callback")
                params.dispatchCallback.invoke(CompetitionMatchData(MatchType.MATCH_TYPE_CATCH_BEANS))
            }
        }

        val data = getAppData(seiPayload = seiPayload) ?: return

        // A missing match_type, or one that fails to parse, falls back to 0 instead of aborting
        // the dispatch.
        val matchType = try {
            data.businessExtraInfo?.get("match_info")?.get("match_type")
                ?.let { CastIntegerProtector.parseInt(it) } ?: 0
        } catch (e: Exception) {
            Logger.e(tag = "EntranceIdentifier", msg = "matchType error. e = $e")
            0
        }

        Logger.d(tag = "CompetitionAudienceLauncher", msg = "dispatchSeiEntrance: matchTypeInt $matchType, isFromMatch $isFromMatch, inMatch ${LiveInteractServices.getLiveMatchService().getInMatchState().isFalse()} ")
        val matchTypeEnum = matchTypeOf(matchType)
        when (matchTypeEnum) {
            MatchType.MATCH_TYPE_1V1,
            MatchType.MATCH_TYPE_2V2,
            MatchType.MATCH_TYPE_INDIVIDUAL,
            MatchType.MATCH_TYPE_1VN -> {
                // Battle types are identified only for SEIs from a match while the match service
                // reports not being in a match.
                if (isFromMatch && LiveInteractServices.getLiveMatchService().getInMatchState().isFalse()) {
                    battleIdentifier.identify(params.widget, data, MatchEntranceCallback(matchType, params, matchTypeEnum))
                }
            }
            MatchType.MATCH_TYPE_TAKE_THE_STAGE -> {
                if (!isFromMatch) {
                    // The monitor event is reported only when no competition is active; the
                    // identification below runs either way.
                    if (LiveInteractServices.getCompetitionService().getCompetitionState(false).isIdle()) {
                        val takeStageTracer: MonitorEvent = AudienceTakeStageMonitor()
                        val battleId = competitionIdOf(data)
                        val type = matchTypeEnum.type
                        // competitionIdOf yields 0 for a missing or unparseable id, which skips
                        // reporting.
                        if (battleId > 0L) {
                            val lastBattleId = CompetitionModelStatic.lastSeiBattleId
                            // Report only the first SEI seen for a new battle id
                            if (lastBattleId <= 0L || lastBattleId != battleId) {
                                // Example: stored id 0 and SEI id 42 reset the start time, report
                                // with is_first_sei 1 and store 42, so later SEIs for 42 skip this
                                // block.
                                CompetitionModelStatic.seiIdentifyStartTime = TimeProvider.now()
                                MonitorEvent.putParam(takeStageTracer.params, "sei_battle_id", battleId, true)
                                takeStageTracer.putIntParam(type, "sei_battle_type", true)
                                if (CompetitionModelStatic.lastSeiBattleId != battleId) {
                                    takeStageTracer.putIntParam(1, "is_first_sei", true)
                                } else {
                                    takeStageTracer.putIntParam(0, "is_first_sei", true)
                                }
                                CompetitionModelStatic.lastSeiBattleId = battleId
                                takeStageTracer.report("sei_identify_start")
                            }
                        }
                    }
                    identifierHandler.identifyCompetition(params.widget, data) { scene, result ->
                        params.dispatchCallback.invoke(CompetitionMatchData(matchTypeEnum, scene, result))
                    }
                }
            }
            MatchType.MATCH_TYPE_CATCH_BEANS -> {
                // Anchors never run catch-beans identification here, and the audience setting must
                // be on.
                if (LiveMatchBeansSettings.isAudienceEnabled() && !LiveInteractServices.getHostAppContext().isAnchor()) {
                    identifierHandler.identifyCompetition(params.widget, data) { scene, result ->
                        params.dispatchCallback.invoke(CompetitionMatchData(MatchType.MATCH_TYPE_CATCH_BEANS, scene, result))
                    }
                }
            }
            else -> {
                // Unlisted types are identified only for SEIs from a match, and the request result
                // is dropped when forwarding.
                if (isFromMatch) {
                    battleIdentifier.identify(params.widget, data) { matchScene, requestResult ->
                        params.dispatchCallback.invoke(CompetitionMatchData(matchTypeEnum, matchScene))
                    }
                }
            }
        }
    }

}
