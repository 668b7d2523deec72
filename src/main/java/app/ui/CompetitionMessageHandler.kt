/*
 * Routes incoming competition messages to a host manager by kind. Stage messages such as invite,
 * accept, start and finish go straight to host.dispatchMessage. Score messages and all other kinds
 * must carry the engine's current competition id; they are then handed to host.mainEngine, and
 * after that either to the legacy manager when the host is not interactive or, converted by
 * CompetitionModelConvertor, to the new component manager. Settlement start and switch turn
 * messages also feed take-stage monitors before that check.
 */
package app.ui

class CompetitionMessageHandler(host: CompetitionAnchorAudienceManager2) : CompetitionCallback {

    /**
     * The manager whose engine, mode flags and sub-managers drive every routing decision below.
     */
    val host: CompetitionAnchorAudienceManager2

    init {
        this.host = host
    }

    override fun onCompetitionData(message: CompetitionMessage2) {
        when (message) {
            is CompetitionInviteMessage,
            is WithdrawMessage,
            is CompetitionAcceptMessage,
            is RejectMessage,
            is CompetitionStartMessage,
            is CompetitionSettlementEndMessage,
            is CompetitionFinishMessage -> {
                // Stage message
                host.dispatchMessage(message)
                // Stage messages skip the competition id check and never reach the engine or the
                // sub-managers from here.
                return
            }

            is CompetitionScoreChangeMessage,
            is CompetitionContributorData -> {
                // Score
                val engine = host.mainEngine
                // Null when there is no engine or no competition info, which makes the check below
                // drop contributor data, whose competitionId is a non-null Long.
                val currentCompetitionId = engine?.getCompetitionInfo()?.currentCompetitionId
                if (message is CompetitionContributorData) {
                    if (currentCompetitionId != message.competitionId) {
                        return
                    }
                } else {
                    // A score change message without baseInfo yields null here, so it passes only
                    // when the current id is also null.
                    val competitionId = message.baseInfo?.competitionId
                    if (currentCompetitionId != competitionId) {
                        return
                    }
                }

                // Engine
                host.mainEngine?.onMessageHandled(message)

                // Legacy 管理器
                if (!host.isInteractive()) {
                    // When the host is not interactive the legacy manager alone receives the
                    // message and the new component manager is skipped.
                    host.legacyManager.handleMessage(message)
                    return
                }

                if (message is CompetitionContributorData) {
                    // Only contributor data is logged; score change messages pass through without
                    // a log line.
                    Logger26.info(
                        "CompetitionAnchorAudienceManager",
                        "onReceiveScoreChangeMessage, message = $message"
                    )
                }

                // 新组件管理器
                val competitionMessage = CompetitionModelConvertor.toCompetitionMessage(message)
                // If the host has no new component manager the converted message goes nowhere.
                val anchorAudienceManager = host.newComponentAnchorAudienceManager
                anchorAudienceManager?.onIMMessage(competitionMessage)
            }

            else -> {
                // 其他消息
                if (message is CompetitionSettlementStartMessage) {
                    // Settlement start is recorded by an anchor monitor in anchor mode and by an
                    // audience monitor otherwise, each with the same three params.
                    if (host.isAnchorMode) {
                        val anchorData = AnchorTakeStageMonitor()
                        anchorData.handleCompetitionMessage(message)
                        if (message is CompetitionSettlementStartMessage) {
                            val competitionSettlementStartMessage = message
                            // The initiator's user id and the two countdown values are stored
                            // under fixed keys before the event is sent.
                            val countTimeConfig = competitionSettlementStartMessage.countTimeConfig
                            EventParamsUtils.putValue(
                                anchorData.params,
                                "action_by_userId",
                                competitionSettlementStartMessage.initiator.userId,
                                true
                            )
                            EventParamsUtils.putValue(
                                anchorData.params,
                                "extra_time_interval",
                                countTimeConfig.extraTimeInterval,
                                true
                            )
                            EventParamsUtils.putValue(
                                anchorData.params,
                                "planned_settlement_end_time",
                                countTimeConfig.plannedSettlementEndTime,
                                true
                            )
                        }
                        // The monitor is sent before the competition id check, so settlement
                        // starts are reported whatever competition they belong to.
                        anchorData.send("settlement_start_message")
                    } else {
                        val audienceData = AudienceTakeStageMonitor()
                        audienceData.handleCompetitionMessage(message)
                        if (message is CompetitionSettlementStartMessage) {
                            val competitionSettlementStartMessage = message
                            val countTimeConfig = competitionSettlementStartMessage.countTimeConfig
                            EventParamsUtils.putValue(
                                audienceData.params,
                                "action_by_userId",
                                competitionSettlementStartMessage.initiator.userId,
                                true
                            )
                            EventParamsUtils.putValue(
                                audienceData.params,
                                "extra_time_interval",
                                countTimeConfig.extraTimeInterval,
                                true
                            )
                            EventParamsUtils.putValue(
                                audienceData.params,
                                "planned_settlement_end_time",
                                countTimeConfig.plannedSettlementEndTime,
                                true
                            )
                        }
                        audienceData.send("settlement_start_message")
                    }
                } else if (message is TakeStageSwitchTurnMessage) {
                    // Switch turn messages are recorded only in anchor mode; audiences send no
                    // event for them.
                    if (host.isAnchorMode) {
                        val anchorData2 = AnchorTakeStageMonitor()
                        val competitionData2 = TakeTheStageUtils.getBizExtra(message)
                        // Without biz extra the monitor is still sent, just without the select,
                        // order and reason params.
                        if (competitionData2 != null) {
                            val collectionNotNullTo = competitionData2.performAnchors
                            // Collects the perform anchors' user ids in their listed order.
                            val list = ArrayList<Long?>(CollectionUtils2.sizeOrDefault(collectionNotNullTo, 10))
                            for (commonUser in collectionNotNullTo) {
                                list.add(commonUser.userId)
                            }
                            // The first id serves as both select_uid and action_by_userId, 0 when
                            // the list is empty; ids 11 and 22 give select_uid 11,
                            // action_by_userId 11 and order 11,22.
                            val firstOrNull = ListUtils17.getOrNull(0, list)
                            EventParamsUtils.putValue(
                                anchorData2.params,
                                "select_uid",
                                if (firstOrNull != null) firstOrNull else 0L,
                                true
                            )
                            val firstOrNull2 = ListUtils17.getOrNull(0, list)
                            EventParamsUtils.putValue(
                                anchorData2.params,
                                "action_by_userId",
                                if (firstOrNull2 != null) firstOrNull2 else 0L,
                                true
                            )
                            EventParamsUtils.putValue(
                                anchorData2.params,
                                "order",
                                ListUtils17.joinToString(list, ",", null, null, null, 62),
                                true
                            )
                            // The switch turn reason is stored under the reason key in its string
                            // form.
                            anchorData2.putParam(competitionData2.switchTurnReason.getString(), "reason", true)
                        }
                        anchorData2.handleCompetitionMessage(message)
                        anchorData2.send("switch_turn_message")
                    }
                }

                // From here every other message follows the score path: same id check, engine,
                // then legacy or new manager.
                val currentCompetitionId = host.mainEngine?.getCompetitionInfo()?.currentCompetitionId
                // Messages without baseInfo give null, which matches only when the engine has no
                // current id either.
                if (currentCompetitionId != message.baseInfo?.competitionId) {
                    return
                }

                // Engine
                host.mainEngine?.onMessageHandled(message)

                // Legacy 管理器
                if (!host.isInteractive()) {
                    // Non-interactive hosts stop at the legacy manager, as in the score branch.
                    host.legacyManager.handleMessage(message)
                    return
                }

                // 新组件管理器
                val competitionMessage = CompetitionModelConvertor.toCompetitionMessage(message)
                val anchorAudienceManager = host.newComponentAnchorAudienceManager
                anchorAudienceManager?.onIMMessage(competitionMessage)
            }
        }
    }
}
