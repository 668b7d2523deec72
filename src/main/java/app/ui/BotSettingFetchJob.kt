/*
 * Refreshes bot settings. Unless forced, it returns early when the cached settings already hold
 * bots. Otherwise it fetches, persists a non-empty response per user, records disclaimer agreement
 * and disables history bots, falling back to the cached settings.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils

// Body of the coroutine launched by TakoBotSetting.fetchBotSetting
suspend fun fetchBotSetting(
    force: Boolean,
    onStart: (() -> Unit)?,
    onFinish: (() -> Unit)?
) {
    TraceLogger.begin("TakoBotSetting@84d0.fetchBotSetting$1")
    if (!force) {
        val botInfos = TakoPrefs.getBotSettingResponse().botInfos
        if (botInfos.isNotEmpty()) {
            // Ends the trace before the early return so begin and end stay paired; onStart and
            // onFinish are skipped on this path.
            TraceLogger.end("TakoBotSetting@84d0.fetchBotSetting$1")
            return
        }
    }
    onStart?.invoke()
    val updateResponse = TakoRepository.updateBotSetting(FeatureGate31.getUgPersonalizationSettingEnabled())

    val response = if (updateResponse.botInfos.isNotEmpty()) updateResponse else null
    if (response != null) {
        TakoPrefs.getKeva()
            .storeString(
                "tako_bot_setting_${ServiceLocator31.accountService.curUserId}",
                GsonProtectorUtils.toJson(TakoGsonProvider.get(), response)
            )
        val isAccepted = response.botDisclaimerIsAccepted
        if (isAccepted) {
            TakoPrefs.setBotDisclaimerAgreed(isAccepted)
        }
        BotHistoryDisabler.disableHistoryBots(response)
    } else {
        // An empty fetch leaves the stored settings untouched and reuses them for history
        // disabling.
        BotHistoryDisabler.disableHistoryBots(TakoPrefs.getBotSettingResponse())
    }
    onFinish?.invoke()
    TraceLogger.end("TakoBotSetting@84d0.fetchBotSetting$1")
}
