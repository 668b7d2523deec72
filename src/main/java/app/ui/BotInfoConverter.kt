/*
 * Converts bot records from two sources, HTTP response entries and decoded status-message values,
 * into IMAIBotInfo, and runs a batch fetch that writes the results into local storage per scene.
 * fetchBotInfos calls the bot API, reports latency together with the status code, and maps each
 * returned bot through the HTTP overload of toBotInfo. For each requested scene it then either
 * clears that scene's stored list or merges the matching bots into it.
 * BotStatusReceiveContinuation uses the other toBotInfo overload and the same repository field.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotGetBySceneResponse
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.DMBotInfoValueFromHttp

/**
 * BotInfoConverter: 将 HTTP 返回的 BotInfo (DMBotInfoValueFromHttp) 及 status message 中的 bot 信息转为 IMAIBotInfo。
 * [repository] 也被 [BotStatusReceiveContinuation] 使用（updateBotInfos）。
 */
class BotInfoConverter(
    repository: KevaBotInfoRepository
) {
    /**
     * The constructor takes the Keva-backed repository but exposes it only as AIBotDataSource, so
     * users of this field see only the interface methods.
     */
    val repository: AIBotDataSource = repository

    companion object {
            /**
         * 将 HTTP 响应中的 DMBotInfoValueFromHttp 转为 IMAIBotInfo。
         */
            fun toBotInfo(valueFromHttp: DMBotInfoValueFromHttp): IMAIBotInfo = IMAIBotInfo(
                valueFromHttp.getBotId(),
                valueFromHttp.getBizId(),
                valueFromHttp.getScene(),
                valueFromHttp.getStatus(),
                valueFromHttp.getCreatorUid(),
                valueFromHttp.getBotAccountInfo()?.getNickname(),
                valueFromHttp.getBotAccountInfo()?.getUniqueName(),
                valueFromHttp.getBotAccountInfo()?.getAvatarUrl(),
                valueFromHttp.getProgressPercentage(),
                valueFromHttp.getProgressText(),
                valueFromHttp.getSuggestedReplySwitch(),
                valueFromHttp.getAutoReplySwitch()
            )

        /**
         * Missing numeric fields become 0 or 0.0, and a missing progress text becomes an empty
         * string, while nickname, unique name and avatar stay null when absent; enum fields are
         * stored as their int value.
         */
        fun toBotInfo(value: AIBotValue): IMAIBotInfo = IMAIBotInfo(
            value.bot_info?.bot_id ?: 0L,
            value.bot_info?.biz_id ?: 0,
            value.bot_info?.scene?.value ?: 0,
            value.bot_info?.status?.value ?: 0,
            value.bot_info?.creator_uid ?: 0L,
            value.bot_info?.bot_account_info?.nickname,
            value.bot_info?.bot_account_info?.unique_name,
            value.bot_info?.bot_account_info?.avatar_url,
            value.bot_info?.progress_percentage ?: 0.0,
            value.bot_info?.progress_text ?: "",
            value.bot_info?.suggested_reply_switch?.value ?: 0,
            value.bot_info?.auto_reply_switch?.value ?: 0
        )
    }

    /**
     * 从 HTTP 批量拉取多个 scene 的 Bot 信息列表并写入本地。
     * @return Pair(成功标志, 本次拉取到的 Bot 列表)
     */
    suspend fun fetchBotInfos(bizId: Int, sceneList: List<Int>): Pair<Boolean, List<IMAIBotInfo>?> {
        // The start time is taken before the request so that both the success path and the
        // exception path report elapsed milliseconds.
        val startMs = SystemClock.elapsedRealtime()
        return try {
            val response = BotApiHolder.getBotApi().getBotByScenes(sceneList, 0, bizId).result as BotGetBySceneResponse
            val elapsed = SystemClock.elapsedRealtime() - startMs
            // Latency is reported before the status check, so failed statuses are timed too.
            AutoReplyTracker.reportCreateLatency(elapsed, response.statusCode.toString(), "batch_fetch_bot_info")
            // A non-zero status returns without touching storage, so previously stored lists stay
            // as they were.
            if (response.statusCode != 0) {
                AiLogUtils.logWithTag("AIBotHttpDataSource", "statusCode=${response.statusCode}")
                return Pair(false, null)
            }
            // If the response carries no bot list, this is null and every requested scene is
            // treated as empty below.
            val list = response.smartReplyBotList?.map { toBotInfo(it) }
            // Example: with sceneList [1, 2] and returned bots only in scene 1, scene 1 is merged
            // by id and scene 2's stored list is erased.
            sceneList.forEach { scene ->
                val sceneBots = list?.filter { it.scene == scene } ?: emptyList()
                if (sceneBots.isEmpty()) {
                    repository.clearBotInfoList(scene)
                } else {
                    repository.updateBotInfos(sceneBots)
                }
            }
            // The returned list includes bots whose scene was not requested, but those were not
            // written to storage.
            Pair(true, list)
        } catch (e: Exception) {
            val elapsed = SystemClock.elapsedRealtime() - startMs
            // Any exception from the call, the cast or the storage writes is reported with status
            // "-1"; writes finished before the throw are kept.
            AutoReplyTracker.reportCreateLatency(elapsed, "-1", "batch_fetch_bot_info")
            AiLogUtils.logDefault()
            Pair(false, null)
        }
    }
}
