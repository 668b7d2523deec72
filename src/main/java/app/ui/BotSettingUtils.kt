/*
 * Starts background work for bot settings and maps bot info between two models. Each call builds a
 * new IO-dispatcher coroutine scope and launches into it, so every entry point returns before its
 * work runs and reports results only through the callbacks passed in. The user feature load is
 * gated by the same two switches that fetchUserFeature turns into request flags.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo
import com.ss.android.ugc.aweme.tako.model.AIBotInfo

object BotSettingUtils : TakoEventCallback {

    fun loadUserFeature() {
        // Proceeds when the switch value is 1; otherwise only when the language style toggle is
        // enabled. The fetch runs if either one is on.
        if ((FeatureSwitch9.switchValue.value as Number).toInt() != 1) {
            if (!TakoLanguageStyleToggle.isEnabled()) return
        }
        val coroutineScope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)
        coroutineScope.launch {
            fetchUserFeature()
        }
    }

    /**
     * Copies each field one to one; the three share fields become null when shareInfo is null.
     */
    fun toAiBotInfo(botInfo: TakoBotInfo): AIBotInfo {
        val shareInfo = botInfo.shareInfo
        return AIBotInfo(
            botId = botInfo.botId,
            botName = botInfo.botName,
            botAvatar = botInfo.botAvatar,
            botSource = botInfo.botSource,
            botType = botInfo.botType,
            botMode = botInfo.botMode,
            botDescription = botInfo.botDescripton,
            openingSugs = botInfo.openingSugs,
            disableHistory = botInfo.disableHistory,
            useIndependentDomain = botInfo.useIndependentDomain,
            creator = botInfo.creator,
            bgUrls = botInfo.bgUrls,
            bgUrl = botInfo.bgUrl,
            bgBasicColor = botInfo.bgBasicColor,
            shareTitle = shareInfo?.shareTitle,
            shareText = shareInfo?.shareText,
            shareHashtag = shareInfo?.shareHashtag,
            bubbleColor = botInfo.bubbleColor,
            hintContentColor = botInfo.hintContentColor,
            newCategoryLabels = botInfo.newCategoryLabels,
            isPlay = botInfo.isPlay
        )
    }

    /**
     * The callback is handed to the fetch job, which is created inside the launched coroutine, so
     * onResult returns before the job starts.
     */
    override fun onResult(callback: (() -> Unit)?) {
        val scope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)
        scope.launch {
            TakoBotSettingFetchJob(88872960259L, 0, true, callback)
        }
    }

    /**
     * Both callbacks and the refresh flag go to the fetch job unchanged; this method reports
     * nothing itself.
     */
    fun fetchBotSetting(onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?, forceRefresh: Boolean) {
        val scope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)
        scope.launch {
            BotSettingFetchJob(forceRefresh, onSuccess, onFailure)
        }
    }

}
