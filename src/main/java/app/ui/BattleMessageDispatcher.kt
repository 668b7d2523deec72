/*
 * Routes battle IM messages to the match engine and then to one of two UI pipelines. Armies
 * messages pass a battle-id check and a keep-alive filter first, and battle messages are forwarded
 * to the manager by battle type. Punish-finish messages first play the current user's victory-lap
 * effect and set the finish reason. The engine always receives a message before the interactive or
 * component manager, chosen by isNewComponentEnabled.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectApplySetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMockRematchRecommendBattle
import com.bytedance.android.livesdk.model.message.BattleAICommentaryMessage
import com.bytedance.android.livesdk.model.message.BattleGameplayMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleArmiesMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattlePunishFinishMessage

/**
 * 处理战斗关联的 IM 消息
 */
class BattleMessageDispatcher(val matchManager: LiveMatchManager) : ArmiesListener {

    override fun onArmiesMessage(armiesMessage: LinkMicBattleArmiesMessage?) {
        val data = matchManager.mainEngine?.getMatchData()
        // Ignores armies updates whose battle id differs from the engine's current battle.
        if (armiesMessage?.battleId != data?.modelBattleId) {
            return
        }
        if (armiesMessage != null) {
            // Keep-alive triggers are dropped, so only content updates reach the engine and UI.
            if (armiesMessage.triggerReason == TriggerReason.KEEP_ALIVE.value) {
                return
            }
        }
        matchManager.mainEngine?.onImMessage(armiesMessage)

        if (matchManager.isNewComponentEnabled()) {
            // The new pipeline needs a non-null message, while the old component manager is called
            // with it as is.
            armiesMessage ?: return
            matchManager.interactiveManager?.onIMMessage(armiesMessage)
        } else {
            matchManager.componentManager?.onMessage(armiesMessage)
        }
    }

    override fun onMessage(message: BaseMessage2) {
        if (message is LinkMicBattleMessage) {
            // Individual, 2v2, 1vN and 1v1 battle types all reach onReceiveBattleMessage, and any
            // other type is dropped.
            if (message.battleSetting?.battleType == MatchType.MATCH_TYPE_INDIVIDUAL.type) {
                matchManager.onReceiveBattleMessage(message)
            }
            if (message.battleSetting?.battleType == MatchType.MATCH_TYPE_2V2.type) {
                // 2v2
                matchManager.onReceiveBattleMessage(message)
            } else if (message.battleSetting?.battleType == MatchType.MATCH_TYPE_1VN.type) {
                matchManager.onReceiveBattleMessage(message)
            }
            if (message.battleSetting?.battleType == MatchType.MATCH_TYPE_1V1.type) {
                // 1v1
                matchManager.onReceiveBattleMessage(message)
            }
        }

        if (message is LinkMicBattlePunishFinishMessage) {
            val matchPunishExtraInfo = message.matchPunishExtraInfo
            val matchPunishEffectInfo = matchPunishExtraInfo?.matchPunishEffectInfo
            if (message.matchPunishExtraInfo != null && matchPunishEffectInfo != null) {
                Logger.d("LiveMatchManager",
                    "victoryLapEffect, Battle FINISH message contains effect: ${matchPunishEffectInfo}")
                val userTag = CohostUtils.getCurrentUserId()
                // The user id selects an effect tag, and that tag selects the effect struct whose
                // resource id is played.
                if (matchPunishEffectInfo.userToEffectMap.containsKey(userTag)) {
                    val effectTag = matchPunishEffectInfo.userToEffectMap[userTag]
                    val effectItem = matchPunishEffectInfo.effectToEffectStructMap[effectTag]
                    if (effectItem != null) {
                        MatchUtils.playVictoryLapEffect(
                            effectItem.effectResourceId.toString(),
                            LiveMatchVictoryLapFunnyEffectApplySetting.value
                        )
                    }
                    // Cleared whenever the user has a map entry, even if no effect struct was
                    // found for the tag.
                    matchManager.mainEngine?.getMatchData()?.victoryLapEffect = null
                }
            }
            // A non-zero mock rematch setting forces the finish reason to 2. It is set before the
            // engine call below, so the engine reads the updated value.
            matchManager.mainEngine?.getMatchData()?.finishReason = if (LiveMockRematchRecommendBattle.value != 0) {
                2
            } else {
                message.reason
            }

            matchManager.mainEngine?.onImMessage(message)

            if (matchManager.isNewComponentEnabled()) {
                matchManager.interactiveManager?.onIMMessage(message)
            } else {
                matchManager.componentManager?.onMessage(message)
            }
        }
        // Gameplay messages take the same engine-then-UI route without filtering.
        if (message is BattleGameplayMessage) {
            matchManager.mainEngine?.onImMessage(message)

            if (matchManager.isNewComponentEnabled()) {
                matchManager.interactiveManager?.onIMMessage(message)
            } else {
                matchManager.componentManager?.onMessage(message)
            }
        }
        // AI commentary goes only to the engine, never to either UI manager.
        if (message is BattleAICommentaryMessage) {
            matchManager.mainEngine?.onImMessage(message)
        }
    }
}
