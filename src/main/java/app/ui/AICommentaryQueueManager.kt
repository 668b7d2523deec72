/*
 * Plays queued AI commentary audio one entry at a time, in queue order. consumeNext polls the
 * head, drops entries that fail isMessageValid, and hands the first valid one to
 * AiCommentaryPlayer. The player's completion callback clears isConsuming and calls consumeNext
 * again, which drives the chain until the queue is empty. isConsuming is the shared state that
 * keeps at most one play in flight, and release resets it and empties the queue.
 * sendAICommentaryPlayEvent is separate and only writes a play status into a data channel.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.business.event.BattleAICommentaryPlayChannel
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.util.LinkedList

/**
 * AI解说播放队列管理器
 * 采用 FIFO（先进先出）策略，按接收顺序播放
 *
 *
 * - 维护音频文件播放队列
 * - 保证同一间房间内按照接收时的顺序依次播放每条音频文件
 * - 支持队列清理
 */
internal object AICommentaryQueueManager {
    private const val TAG = "AICommentaryQueueManager"

    val queue = LinkedList<AICommentaryQueueData>()
    /**
     * True from the hand-off to the player until its completion callback; while it is set,
     * consumeNext returns without polling.
     */
    var isConsuming = false

    @Synchronized
    fun consumeNext() {
        Logger.info(TAG, "consumeNext: isConsuming $isConsuming")
        if (isConsuming) {
            return
        }
        val message = queue.poll()
        if (message == null) {
            return
        }
        // The rejected entry has already been polled, so it is dropped, and the call recurses; a
        // run of three stale entries recurses three levels deep before a valid entry or an empty
        // queue stops it.
        if (!isMessageValid(message)) {
            consumeNext()
            return
        }
        // Set before play so that any consumeNext call made while the audio plays returns early
        // instead of starting a second stream.
        isConsuming = true
        message.startTime = ClockUtil.now()
        AiCommentaryPlayer.play(message) { playedData ->
            // 音频播放完成后，尝试从队列中取下一条
            playedData.finishTime = ClockUtil.now()
            // Cleared before the recursive call, because otherwise that call would see the flag
            // still set, return, and leave the queue stalled.
            isConsuming = false
            consumeNext()
        }
    }

    /**
     * 仅在播放状态与当前状态不同时写入播放状态
     */
    fun sendAICommentaryPlayEvent(dataChannel: DataChannel, playStatus: Boolean) {
        val currentStatus = dataChannel.get(BattleAICommentaryPlayChannel::class.java)
        Logger.debug(TAG, "sendAICommentaryPlayEvent: playStatus $playStatus, currentStatus $currentStatus")
        if (currentStatus != playStatus) {
            dataChannel.put(BattleAICommentaryPlayChannel::class.java, playStatus)
        }
    }

    /**
     * 校验消息有效性，避免播放过期/跨轮/参数无效数据
     */
    fun isMessageValid(message: AICommentaryQueueData): Boolean {
        val commentaryMessage = message.commentaryMessage
        val battleId = commentaryMessage.battleMeta?.battleId
        val battleIDValid = battleId == LiveInteractServices.getLiveMatchService().getInviteInfo(false)?.roundDuration2
        // The expiry must be strictly later than now, so a message whose expiry equals the current
        // clock is rejected.
        val playTimeValid = commentaryMessage.timestampExpire > ClockUtil.now()
        val paramsValid = commentaryMessage.audioStream != null
                && commentaryMessage.commentaryMeta != null
                && commentaryMessage.commentaryMeta?.channels != 0
                && commentaryMessage.commentaryMeta?.sampleRateHz != 0
        val featureTurnOn = LiveInteractServices.getMatchAICommentaryService().isFeatureTurnOn()
        val isInMatch = LiveInteractServices.getLiveMatchService().isHost()
        val isValid = playTimeValid && battleIDValid && paramsValid && featureTurnOn && isInMatch
        Logger.debug(TAG, "consumeNext: message isMessageValid $isValid, battleIDValid $battleIDValid, playTimeValid $playTimeValid, paramsValid $paramsValid, featureTurnOn $featureTurnOn, isInMatch $isInMatch")
        if (!isValid) {
            // The first failing check in this order names the reason, so a message that is both
            // expired and sent while the feature is off is reported as user_turn_off.
            val reason = when {
                !featureTurnOn -> "user_turn_off"
                !isInMatch -> "not_in_match"
                !battleIDValid -> "battle_id_invalid"
                !playTimeValid -> "play_time_invalid"
                else -> "params_invalid"
            }
            BattleReporter.reportBlock("block", message, true, reason, null)
        }
        return isValid
    }

    /**
     * 清理队列，丢弃未播放的音频消息
     */
    fun release() {
        Logger.debug(TAG, "release: isConsuming $isConsuming queue.size ${queue.size}")
        isConsuming = false
        // Only the head entry is reported as blocked with match_finished; the rest are cleared
        // without a report.
        queue.poll()?.let { nextData ->
            BattleReporter.reportBlock("block", nextData, true, "match_finished", null)
        }
        queue.clear()
    }
}
