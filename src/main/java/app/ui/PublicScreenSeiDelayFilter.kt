/*
 * Decides whether a public-screen comment is held back so it appears in step with the stream,
 * returning true only for a large enough delay. The delay comes either from the room's SEI delay
 * and the message's local timestamp (type 1), or from the player's pull delay minus the message's
 * age (type 2). Each outcome is written into the message's tray timing record, and later calls
 * read that record back.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenMessageSeiAlignOptSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenMessageSyncSetting
import com.bytedance.android.livesdk.userservice.UserService

class PublicScreenSeiDelayFilter : PublicScreenMessageHolder2() {
    override fun shouldDelayRelease(messageModel: PublicAreaMessageItem): Boolean {
        val messageItem = messageModel as CommentMessageItem
        // Sync must be enabled, and filtered or history comments are always released at once.
        if (LivePublicScreenMessageSyncSetting.getValue().seiEnable && !messageItem.isFiltered && !(messageItem.message as BaseComment).isHistoryMessage) {
            try {
                val craValue = messageItem.trayTiming
                val ownerId = messageItem.messageContext.room?.owner?.id
                val pullDelayMs: Long
                var finalDelay: Long
                val delaySeiMessageType: Int
                val user = messageItem.user
                if (user != null && user.id == UserService.getInstance().user().currentUserId) {
                    // 自己的评论消息 不延时
                    return false
                }
                val ownerComment = messageItem.user?.id == ownerId
                // Example: localTimestamp 10000, seiDelay 2000 and elapsedRealtime 11000, with the
                // align option off, give finalDelay 1000. Comments by the room owner always take
                // the pull-delay path.
                if (messageItem.messageContext.seiDelay != 0L && !ownerComment) {
                    finalDelay = (messageItem.message as BaseComment).localTimestamp + messageItem.messageContext.seiDelay - SystemClock.elapsedRealtime() + (if (LivePublicScreenMessageSeiAlignOptSetting.enable()) LivePublicScreenMessageSyncSetting.getValue().seiOffsetTime else 0L)
                    val trayId = craValue?.lastTrayId ?: 0L
                    // When an earlier type-1 delay was recorded, this is what remains of it:
                    // lastTrayId 1500 set 400 ms ago gives 1100. Otherwise it is seiDelay plus the
                    // offset.
                    val localDelayTs = (if (craValue != null && trayId != 0L) trayId - (SystemClock.elapsedRealtime() - craValue.lastDelayedAt) else messageItem.messageContext.seiDelay + LivePublicScreenMessageSyncSetting.getValue().seiOffsetTime)
                    if (!delayCheckEnabled) {
                        finalDelay = localDelayTs
                    }
                    pullDelayMs = 0
                    delaySeiMessageType = 1
                } else {
                    val localNow = Clock.currentTimeMillis()
                    val baseMessage = (messageItem.message as BaseComment).baseMessage
                    // A clientSendTime of 0 falls back to createTime, and the age is measured in
                    // wall-clock time rather than elapsedRealtime.
                    val timestampFirst = baseMessage.clientSendTime.takeIf { it != 0L } ?: baseMessage.createTime
                    delaySeiMessageType = 2
                    val currentDelay = localNow - timestampFirst
                    // An age that is negative or too large sets count to 3 and releases the
                    // message at once. The pull delay check below does the same.
                    if (currentDelay >= LivePublicScreenMessageSyncSetting.getValue().c2cDelayMax || currentDelay < 0) {
                        craValue?.apply {
                            this.count = 3
                        }
                        return false
                    }
                    pullDelayMs = (ServiceManager.getService(IPullStreamService::class.java).playerController.player)?.pullDelay
                            ?: 0
                    if (pullDelayMs >= LivePublicScreenMessageSyncSetting.getValue().seiMaxDelay || pullDelayMs < 0) {
                        craValue?.apply {
                            this.count = 3
                        }
                        return false
                    }
                    // Example: pullDelay 3000, age 800, hostC2CDelay 500 and offset 0 give 2700
                    // for a viewer's comment and 2200 for the owner's, which skips the host delay.
                    finalDelay = ((if (ownerComment) pullDelayMs - currentDelay else LivePublicScreenMessageSyncSetting.getValue().hostC2CDelay + pullDelayMs - currentDelay) + LivePublicScreenMessageSyncSetting.getValue().seiOffsetTime)
                }

                // A delay at or over the cap is only recorded, with count 3, and the code falls
                // through to return false.
                if (finalDelay >= LivePublicScreenMessageSyncSetting.getValue().finalGapMaxDelay) {
                    craValue?.apply {
                        this.finalDelay = finalDelay
                        this.pullDelay = pullDelayMs
                        this.count = 3
                    }
                } else if (finalDelay > ((messageItem.messageContext.let { it.bufferSize * it.maxItems }) / 2).toLong()) {
                    craValue?.apply {
                        // Only the first delay on a record keeps its finalDelay and pullDelay.
                        if (this.finalDelay == 0L) {
                            this.finalDelay = finalDelay
                            this.pullDelay = pullDelayMs
                        }
                        this.count = delaySeiMessageType
                        if (delaySeiMessageType == 1) {
                            this.lastDelayedAt = SystemClock.elapsedRealtime()
                            this.lastTrayId = finalDelay
                        }
                    }
                    return true
                }
            } catch (e: Exception) {
                // Any exception in the computation is logged, and the message is released without
                // delay.
                Logger26.error("SEI_SYNC", "Public Screen Message shouldDelayRelease e: $e")
            }
        }
        return false
    }
}
