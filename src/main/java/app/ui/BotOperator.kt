/*
 * Wraps the bot create, delete and update server calls, timing each with
 * SystemClock.elapsedRealtime and reporting it to AutoReplyTracker under its own action name, then
 * mirrors a successful result into the AIBotDataSource. Each call blocks on the API future with
 * get() and casts it to the matching response type. Any exception, including a failed cast, is
 * caught, reported with status "-1", logged and turned into a failure value rather than rethrown:
 * null for create, 0L for delete and (false, code) for update.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotCreateRequest
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotCreateResponse
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotDeleteRequest
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotDeleteResponse
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotUpdateRequest
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotUpdateResponse

/**
 * Holds no state of its own; the repository is the only shared store, and it is written only after
 * the server returns status 0.
 */
class BotOperator(private val repository: AIBotDataSource) {

    /**
     * Returns the new bot, already saved to the repository, or null on failure; the request always
     * carries the smart-reply scene value, while scene goes only into the local record.
     */
    suspend fun createBot(scene: Int, suggestedReplySwitch: Boolean): IMAIBotInfo? {
        val start = SystemClock.elapsedRealtime()
        return try {
            val response = BotApiHolder.getBotApi().createBot(
                BotCreateRequest(
                    BotSceneType.BOT_SCENE_SMART_REPLY.value,
                    suggestedReplySwitch
                )
            ).get() as BotCreateResponse
            val latency = SystemClock.elapsedRealtime() - start
            // Latency is reported before the status check, so rejected creations are timed as
            // well.
            AutoReplyTracker.reportCreateLatency(latency, response.statusCode.toString(), "create_bot")
            // Both conditions must hold for success: status 0 with botId 0 still returns null and
            // saves nothing.
            if (response.statusCode != 0 || response.botId <= 0) {
                "create fail, status code: ${response.statusCode}"
                return null
            }
            "create success, botId: ${response.botId}"
            // The local record starts in the creating state with the caller's scene, and every
            // other field is zero or null.
            val createdBot = IMAIBotInfo(
                response.botId,
                0,
                scene,
                BotStatus.BOT_STATUS_CREATING.value,
                0L,
                null,
                null,
                null,
                0.0,
                null,
                0,
                0
            )
            repository.saveBots(listOf(createdBot))
            createdBot
        } catch (e: Exception) {
            // On the exception path the elapsed time is reported with status "-1", so failures
            // feed the same metric as server replies.
            val latency = SystemClock.elapsedRealtime()
            AutoReplyTracker.reportCreateLatency(latency - start, "-1", "create_bot")
            AiLogUtils.logException()
            null
        }
    }

    /**
     * Returns botId on success and 0L on a non-zero status or an exception, so callers can test
     * the result against zero.
     */
    suspend fun deleteBot(botId: Long): Long {
        val start = SystemClock.elapsedRealtime()
        return try {
            val response = BotApiHolder.getBotApi().deleteBot(
                BotDeleteRequest(botId)
            ).get() as BotDeleteResponse
            val latency = SystemClock.elapsedRealtime() - start
            AutoReplyTracker.reportCreateLatency(latency, response.statusCode.toString(), "delete_bot")
            if (response.statusCode != 0) {
                AiLogUtils.logError("AIBotOperator", "delete fail, status code: ${response.statusCode}")
                0L
            } else {
                // The local copy is removed only after the server confirms, so a failed delete
                // leaves the repository unchanged.
                repository.deleteBot(botId)
                "delete success, botId: $botId"
                botId
            }
        } catch (e: Exception) {
            val latency = SystemClock.elapsedRealtime()
            AutoReplyTracker.reportCreateLatency(latency - start, "-1", "delete_bot")
            AiLogUtils.logException()
            0L
        }
    }

    /**
     * A null switch argument maps to a null status, so no change is sent for that switch; the
     * result pairs success with the server status, or with -1 when the call threw.
     */
    suspend fun updateBot(botId: Long, suggestedReplySwitch: Boolean?, autoReplySwitch: Boolean?): Pair<Boolean, Int> {
        val suggestedStatus = when {
            suggestedReplySwitch == true -> BotSwitchStatusType.BOT_SWITCH_STATUS_ON.value
            suggestedReplySwitch == false -> BotSwitchStatusType.BOT_SWITCH_STATUS_OFF.value
            else -> null
        }
        val autoStatus = when {
            autoReplySwitch == true -> BotSwitchStatusType.BOT_SWITCH_STATUS_ON.value
            autoReplySwitch == false -> BotSwitchStatusType.BOT_SWITCH_STATUS_OFF.value
            else -> null
        }
        val start = SystemClock.elapsedRealtime()
        return try {
            val response = BotApiHolder.getBotApi().updateBot(
                BotUpdateRequest(botId, suggestedStatus, autoStatus)
            ).get() as BotUpdateResponse
            val latency = SystemClock.elapsedRealtime() - start
            AutoReplyTracker.reportCreateLatency(latency, response.statusCode.toString(), "update_bot")
            if (response.statusCode != 0) {
                AiLogUtils.logError("AIBotOperator", "update fail, status code: ${response.statusCode}")
                Pair(false, response.statusCode)
            } else {
                // A bot missing from the repository does not fail the update: the server change
                // stands and the method still returns (true, 0).
                val currentBot = repository.getBotInfo(botId)
                if (currentBot != null) {
                    // Only positive switch values replace the stored ones
                    val newSuggestedSwitch = if (suggestedStatus != null && suggestedStatus > 0) suggestedStatus else currentBot.suggestedReplySwitch
                    val newAutoSwitch = if (autoStatus != null && autoStatus > 0) autoStatus else currentBot.autoReplySwitch
                    val updatedBotInfo = currentBot.copy(suggestedReplySwitch = newSuggestedSwitch, autoReplySwitch = newAutoSwitch)
                    if (updatedBotInfo != null) {
                        repository.saveBots(listOf(updatedBotInfo))
                    } else {
                        "update setting, repo update fail, botId: $botId"
                    }
                } else {
                    "update setting, repo update fail, botId: $botId"
                }
                "update success, botId: $botId"
                Pair(true, 0)
            }
        } catch (e: Exception) {
            val latency = SystemClock.elapsedRealtime()
            AutoReplyTracker.reportCreateLatency(latency - start, "-1", "update_bot")
            AiLogUtils.logException()
            Pair(false, -1)
        }
    }
}
