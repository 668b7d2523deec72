/*
 * Decides on each feed refresh whether to request card type 84 and what business info to send with
 * it. canInsertEoyCard runs its gates in order: a settings switch, children mode, a show-info
 * entry for type 84, the shared frequency check, and readiness of the celebration service's
 * material and render video. When every gate passes, getCardTypeRequests registers a
 * CardInsertTask for each matching show-info entry. It then builds a JSON payload from the render
 * video info and returns one request carrying it.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.story.forward.ICelebrationCreateService
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData

internal class EoyCardInsertStrategy : CardInsertStrategy() {
    override fun getCardType2(): Int {
        return CardType.AUTO_INSERT_EOY_INFO_TYPE
    }

    override fun getPriority() = 0
    override fun getCardTypeRequests(
        eoyStrategy: CardInsertStrategy,
        showData: FeedCardInsertData,
        inserted: List<CardInsertResultInfo>?
    ): List<CardTypeRequest>? {
        // Any failed gate makes the method return null with no task registered.
        if (canInsertEoyCard(eoyStrategy, showData, inserted)) {
            showData.showInfoList?.let {
                val version = showData.version
                it.forEach { showInfo ->
                    if (showInfo.ruleType == 0 && 84 == showInfo.cardType) {
                        val record = inserted?.firstOrNull {
                            it.cardType == 84
                        }
                        DetectListenerRegistry.add(
                            CardInsertTask(
                                this,
                                version,
                                showInfo,
                                record
                            )
                        )
                    }
                }
            }

            // Stays empty when the service is absent, render info is missing or JSON conversion
            // fails; the request is still sent with the empty string.
            var creationCardBizInfo = ""
            val eoyService = pluggableSpi<ICelebrationCreateService>()
            if (eoyService != null) {
                val info = eoyService.getRenderVideoInfo(2).getOrNull()
                if (info != null) {
                    // Serialized as a JSON object with the keys item_list and template_id.
                    val bizInfoMap = mapOf("item_list" to info.originalItemIds, "template_id" to info.templateId)
                    creationCardBizInfo = runCatching {
                        GsonHelper2.toJson(bizInfoMap)
                    }.getOrNull().orEmpty()
                    ToolsLog.info(LogTags6.tag, "msg-log", "bizInfo:$creationCardBizInfo")
                }
            }

            return listOf(
                CardTypeRequest(
                    84,
                    creationCardBizInfo,
                    ""
                )
            )
        }
        return null
    }

    private fun canInsertEoyCard(
        eoyStrategy: CardInsertStrategy,
        showData: FeedCardInsertData,
        inserted: List<CardInsertResultInfo>?
    ): Boolean {
        // The switch counts as on only when the setting reads exactly 1, so the default 0 keeps
        // the card off.
        val enable =
            SettingsManager2.getPrimaryProvider().getInt(31744, 0, "enable_eoy_insert_card_entrance", true) == 1
        if (enable.not()) {
            ToolsLog.info(LogTags6.tag, "msg-log", "EnableEoyInsertCardEntranceExperiment is disabled")
            return false
        }
        val acc = pluggableSpi<AccountService2>()
        // A missing account service counts as not in children mode, so it does not block the card.
        if (acc?.isChildrenMode == true) {
            ToolsLog.info(LogTags6.tag, "msg-log", "isChildrenMode")
            return false
        }

        // Without a show-info entry for type 84 there is nothing to run the frequency check
        // against, so the card is refused.
        val showInfo =
            showData.showInfoList?.firstOrNull { it.cardType == 84 } ?: return false

        val record = inserted?.firstOrNull {
            it.cardType == 84
        }
        val state = CardFrequencyManager.checkFrequency(
            eoyStrategy,
            84,
            showData.version,
            showInfo,
            record
        )
        // Any state other than success, whatever the reason, refuses the card and is only logged.
        if (state != FrequencyCheckState.STATE_FREQ_SUCCESS) {
            ToolsLog.info(LogTags6.tag, "msg-log", "CardFreqCheckState:$state")
            return false
        }

        val eoyService = pluggableSpi<ICelebrationCreateService>()
        if (eoyService == null) {
            ToolsLog.info(LogTags6.tag, "msg-log", "ICelebrationCreateService is null")
            return false
        }
        if (!eoyService.checkMaterialReady(2)) {
            ToolsLog.info(LogTags6.tag, "msg-log", "checkMaterialReady return false")
            return false
        }
        if (!eoyService.checkRenderVideoReady(2)) {
            ToolsLog.info(LogTags6.tag, "msg-log", "checkRenderVideoReady return false")
            return false
        }
        return true
    }
}
