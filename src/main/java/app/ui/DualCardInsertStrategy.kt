/*
 * Decides on each feed refresh whether to request the card pair 34 and 35. getCardTypeRequests
 * runs a chain of gates, then batchState adds a batch-interval rule and the shared frequency
 * check. The gates are a switch, login, security config, a compliance flag, a protection
 * restriction, an earlier insert and a missing version. The resulting state goes to a
 * DualCardEventRunnable scheduled through MainThreadGate, and only the success state yields
 * requests.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.config.SearchSecurityControlConfig
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData

internal class DualCardInsertStrategy : CardInsertStrategy() {

    override fun getCardType2(): Int {
        return SearchPluginApi.getCardType(CARD_TYPE)
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun getCardTypeRequests(
        strategy: CardInsertStrategy,
        data: FeedCardInsertData,
        dualCardList: List<CardInsertResultInfo>?
    ): List<CardTypeRequest>? {
        val cardType = getCardType2()
        val showInfo = data.showInfoList?.find { it.cardType == cardType && it.ruleType == 0 }
        val version = data.version

        // Taken before the gates run and passed to the event runnable, so the reported time covers
        // the whole decision.
        val startTime = System.currentTimeMillis()
        // True when an earlier result for either card type has insert status 20000; that case
        // reports the time-interval miss without running the frequency check.
        val isInserted: Boolean =
            dualCardList != null && dualCardList.any {
                (it.cardType == CARD_TYPE || it.cardType == CARD_TYPE_RAWAD) && it.cardInsertStatus == 20000
            }

        // Negative codes mark the gate checks that fail before the frequency check
        val state: Int
        // Branches are tested in order and the first match wins, so with the switch off and the
        // user logged out the state is -1, not -4.
        when {
            !DualCardGate.isEnabled -> state = -1
            !ServiceLocator.get<IAccountUserService>().isLogin -> state = -4
            !SearchSecurityControlConfig.isEnabled() -> state = -3
            ComplianceServiceProvider.getComplianceBusinessService()
                .getCompliantFlag().value == true -> state = -2
            ComplianceServiceProvider.getProtectionService().isRestricted -> state = -6
            isInserted -> state = FrequencyCheckState.STATE_FREQ_TIME_INTERVAL_MISS.state
            version == null -> state = FrequencyCheckState.STATE_FREQ_PARAM_INVALID.state
            else -> state = batchState(strategy, version, cardType, showInfo, dualCardList)
        }

        // Posted for every outcome, failed gates included, so each decision is reported with its
        // state.
        MainThreadGate.runWhenReady(
            DualCardEventRunnable(
                owner = this,
                state = state,
                cardType = cardType,
                startTime = startTime,
                version = version,
                showInfo = showInfo
            )
        )

        return if (state == FrequencyCheckState.STATE_FREQ_SUCCESS.state) {
            listOf(
                CardTypeRequest(CARD_TYPE, "", ""),
                CardTypeRequest(CARD_TYPE_RAWAD, "", "")
            )
        } else {
            null
        }
    }

    // 聚合式卡片 batch 判断
    private fun batchState(
        strategy: CardInsertStrategy,
        version: Int,
        cardType: Int,
        showInfo: CardShowInfo?,
        dualCardList: List<CardInsertResultInfo>?
    ): Int {
        // With from = 2 and a configured interval of 3, versions 2, 5 and 8 pass because (version
        // - 2) % 3 == 0, while 3 and 4 get the batch-count miss. Versions below 2 always miss, and
        // a configured value of 0 or less skips the interval test.
        val from = 2
        val state: Int
        when {
            version < from -> state = FrequencyCheckState.STATE_FREQ_BATCH_COUNT_MISS.state
            ConfigHolderTen.getValueFromHolder().toInt() > 0 && (version - from) % ConfigHolderTen.getValueFromHolder().toInt() != 0 -> state =
                FrequencyCheckState.STATE_FREQ_BATCH_COUNT_MISS.state
            showInfo == null -> state = FrequencyCheckState.STATE_FREQ_PARAM_INVALID.state
            else -> {
                val oldFlowIndex = showInfo.flowIndex
                // flowIndex equals version while checkFrequency runs, then gets its old value
                // back, so the shared showInfo object is left as it was.
                showInfo.flowIndex = version

                val record = dualCardList?.find { it.cardType == cardType }
                state = CardFrequencyManager.checkFrequency(strategy, cardType, version, showInfo, record).state

                showInfo.flowIndex = oldFlowIndex
            }
        }
        return state
    }

    private companion object {
        const val CARD_TYPE = 34
        const val CARD_TYPE_RAWAD = 35
    }
}
