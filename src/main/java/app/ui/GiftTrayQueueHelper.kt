/*
 * Keeps a gift tray queue ordered by placing each incoming gift at a computed index in a
 * caller-owned mutable list. enqueue is the entry point: it either inserts a gift as new or folds
 * an already-queued gift with the same signature into it. In both cases it then calls
 * enqueueWithDelay, which inserts through insertByPriority either at once or from a scheduled
 * TrayQueueRunnable. insertMessage applies the same ordering rules to raw GiftMessage lists, using
 * combo scores. The signature set, the list and the counters in GiftStatsHolder.stats are shared
 * state that these calls update.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftHammerSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftVideoPlayerPerfOptSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.collections.ListProtector
import runnables.TrayQueueRunnable
import java.util.HashSet
import java.util.concurrent.TimeUnit

object GiftTrayQueueHelper {
    val scheduler: Scheduler2 = MainScheduler.create()
    val disposables = DisposableBag()

    // Finds the queue position for the gift; an out-of-range position falls back to the end of the list.
    fun insertByPriority(gift: GiftMessage4, list: MutableList<GiftMessage4>) {
        // The index comes from the first matching case: ordering by value when the queue mode is
        // VALUE, ascending order by LLILLL when LLILLJJLI is positive, and otherwise the end of
        // the list.
        val insertIndex = when {
            GiftStayConfigs.queueMode(gift.isLocal, gift.isGuest) == QueueMode.VALUE -> {
                if (!gift.isGuest) {
                    val currentUserId = UserService.getInstance().user().getCurrentUserId()
                    // For a non-guest gift the list is treated as two groups: the current user's
                    // gifts first, then everyone else's, with rank ordering applied inside each
                    // group.
                    val isOurs = gift.senderId() == currentUserId

                    var idx = 0
                    for (existing in list) {
                        if (isOurs) {
                            // Own gifts stay ahead of everyone else's.
                            if (existing.senderId() != currentUserId) break
                        } else if (existing.senderId() == currentUserId) {
                            // A gift from someone else steps over every entry sent by the current
                            // user, so it is never placed inside that leading group.
                            idx++
                            continue
                        }
                        if (LiveGiftVideoPlayerPerfOptSetting.INSTANCE.isEnableReorder()) {
                            // With reordering enabled, special gifts compare by specialRank and
                            // all others by rank.
                            val giftRank = if (CombGiftManager.isSpecial(gift)) gift.specialRank else gift.rank
                            val existingRank =
                                if (CombGiftManager.isSpecial(existing)) existing.specialRank else existing.rank
                            // When ranks are equal and both gifts are reorderable, the new gift
                            // stops just before the first entry with the same asset id, so gifts
                            // of one asset cluster together. Otherwise it stops before the first
                            // lower-ranked entry. For example, ranks [5, 3, 3] and a new rank 4
                            // give index 1.
                            if (
                                giftRank == existingRank &&
                                CombGiftManager.isReorderable(gift) &&
                                CombGiftManager.isReorderable(existing)
                            ) {
                                if (gift.message?.asset?.id == existing.message?.asset?.id) break
                            } else if (giftRank > existingRank) {
                                break
                            }
                        } else if (gift.rank > existing.rank) {
                            break
                        }
                        idx++
                    }
                    idx
                } else {
                    // Guest gifts use the same rank rules but do not group gifts by the current
                    // user.
                    var idx = 0
                    if (!LiveGiftVideoPlayerPerfOptSetting.INSTANCE.isEnableReorder()) {
                        for (existing in list) {
                            if (gift.rank > existing.rank) break
                            idx++
                        }
                    } else {
                        for (existing in list) {
                            val giftRank = if (CombGiftManager.isSpecial(gift)) gift.specialRank else gift.rank
                            val existingRank =
                                if (CombGiftManager.isSpecial(existing)) existing.specialRank else existing.rank
                            if (
                                giftRank == existingRank &&
                                CombGiftManager.isReorderable(gift) &&
                                CombGiftManager.isReorderable(existing)
                            ) {
                                if (gift.message?.asset?.id == existing.message?.asset?.id) break
                            } else if (giftRank > existingRank) {
                                break
                            }
                            idx++
                        }
                    }
                    idx
                }
            }
            (gift.message?.LLILLJJLI ?: 0) > 0 -> {
                var idx = 0
                for (existing in list) {
                    if (existing != null && (gift.message?.LLILLL ?: 0) >= (existing.message?.LLILLL ?: 0)) {
                        idx++
                    } else break
                }
                idx
            }
            else -> list.size
        }
        // If the computed index falls outside 0..size, the gift is appended instead.
        ListProtector.add(list, if (insertIndex >= 0 && insertIndex <= list.size) insertIndex else list.size, gift)
    }

    /**
     * Mirrors insertByPriority for plain GiftMessage lists. Here queueMode receives msg.LLILLIZIL
     * and isLocal, and the ordering key is GiftComboCalculator.comboScore.
     */
    fun insertMessage(msg: GiftMessage, list: MutableList<GiftMessage>, isLocal: Boolean) {
        val insertIndex = when {
            GiftStayConfigs.queueMode(msg.LLILLIZIL, isLocal) == QueueMode.VALUE -> {
                // Local messages are ordered by combo score, highest first. A tie places the new
                // message after the existing one, for example scores [9, 7, 7] and a new 7 give
                // index 3.
                if (isLocal) {
                    var idx = 0
                    for (existing in list) {
                        if (GiftComboCalculator.comboScore(msg) > GiftComboCalculator.comboScore(existing)) break
                        idx++
                    }
                    idx
                } else {
                    val currentUserId = UserService.getInstance().user().getCurrentUserId()
                    val isOurs = GiftComboCalculator.senderId(msg) == currentUserId

                    var idx = 0
                    for (existing in list) {
                        // Same two-group rule as insertByPriority: the current user's messages
                        // stay at the front, and a message from someone else skips past all of
                        // them.
                        if (isOurs) {
                            if (GiftComboCalculator.senderId(existing) != currentUserId) break
                        } else if (GiftComboCalculator.senderId(existing) == currentUserId) {
                            idx++
                            continue
                        }
                        if (GiftComboCalculator.comboScore(msg) > GiftComboCalculator.comboScore(existing)) break
                        idx++
                    }
                    idx
                }
            }
            msg.LLILLJJLI > 0 -> {
                var idx = 0
                for (existing in list) {
                    // A null entry counts as LLILLL 0, so the scan continues past it whenever
                    // msg.LLILLL is zero or more.
                    if (msg.LLILLL >= (existing?.LLILLL ?: 0)) {
                        idx++
                    } else break
                }
                idx
            }
            else -> list.size
        }
        ListProtector.add(list, if (insertIndex >= 0 && insertIndex <= list.size) insertIndex else list.size, msg)
    }

    /**
     * Special gifts, and gifts whose signature is not yet in signatureSet, go in as new entries.
     * Any other gift first absorbs the first queued entry with the same signature, and that entry
     * is removed from the list and released. queuePlayState decides whether the new gift also
     * takes over the playback progress of the entry it replaces.
     */
    fun enqueue(
        gift: GiftMessage4,
        list: MutableList<GiftMessage4>,
        signatureSet: HashSet<String>,
        isPriority: Boolean,
        queuePlayState: Boolean,
        onComplete: () -> Unit,
    ) {
        gift.arrivalTime = System.nanoTime()
        val signature = gift.signature
        val isSpecial = CombGiftManager.isSpecial(gift)
        val isSignatureContained = signatureSet.contains(signature)

        if (isSpecial || !isSignatureContained) {
            gift.insertTime = System.nanoTime()
            val stateMsg = "LiveGiftTrayQueueHelper" to StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(
                        "insertIntoQueue2 interruptedProcess == ",
                    ).append(gift.interruptedProcess)
                    .append(", currentProcess == ")
                    .append(gift.currentProcess)
                    .append(", isSpecial = ")
                    .append(isSpecial)
                    .append(", mLocal == ")
                    .append(gift.isLocal)
                    .append(", isSignatureSetContains = ")
                    .append(isSignatureContained)
                    .append(", signature=")
                    .append(signature),
            )
            GiftTrayLogger.logIfOffline(stateMsg.first, stateMsg.second)
            enqueueWithDelay(gift, list, onComplete, isPriority)
            // The signature is recorded even when insertion is deferred by a delay. A later gift
            // with this signature therefore takes the merge path, and if no match is in the list
            // yet, the loop removes nothing and the gift is simply enqueued.
            signatureSet.add(signature)
            gift.insertEndTime = System.nanoTime()
        } else {
            // Fold the queued gift with the same signature into the new one.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val existing = iterator.next()
                if (existing.signature == signature) {
                    iterator.remove()
                    GiftTrayDispatcher.release(existing, isPriority)
                    gift.addWaitTime(existing.waitTime)
                    gift.slot = existing.slot
                    // Only the first strike with strikeType 0 is replaced, by a copy built from
                    // existing.comboCount + 1. Strikes from the removed entry are then appended
                    // after it.
                    val strike = gift.criticalStrikes.find { it.strikeType == 0 }
                    if (strike != null) {
                        gift.criticalStrikes.remove(strike)
                        gift.criticalStrikes.add(
                            CriticalStrikeInfo.copy(
                                strike, existing.comboCount + 1, 14,
                            ),
                        )
                    }
                    gift.criticalStrikes.addAll(existing.criticalStrikes)
                    // The removed entry's hammer queue is reused with the new gift's items
                    // appended, so earlier hammer items keep their order ahead of the new ones.
                    if (LiveGiftHammerSetting.INSTANCE.isEnabled()) {
                        existing.hammerQueue.addAll(gift.hammerQueue)
                        gift.hammerQueue = existing.hammerQueue
                    }
                    // The merged gift keeps the larger combo count, so a count that is already
                    // higher never goes down.
                    gift.comboCount = maxOf(gift.comboCount, existing.comboCount)
                    if (!queuePlayState) {
                        gift.currentProcess = existing.currentProcess
                        gift.interruptedProcess = existing.interruptedProcess
                        gift.relatedGifts.addAll(existing.relatedGifts)
                    }
                    break
                }
            }
            gift.insertTime = System.nanoTime()
            val stateMsg = "LiveGiftTrayQueueHelper" to StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(
                        "insertIntoQueue1 interruptedProcess == ",
                    ).append(gift.interruptedProcess)
                    .append(", currentProcess == ")
                    .append(gift.currentProcess)
                    .append(", mLocal == ")
                    .append(gift.isLocal)
                    .append(", isSpecial = ")
                    .append(isSpecial)
                    .append(", isSignatureSetContains = ")
                    .append(isSignatureContained)
                    .append(", signature=")
                    .append(signature),
            )
            GiftTrayLogger.logIfOffline(stateMsg.first, stateMsg.second)
            enqueueWithDelay(gift, list, onComplete, isPriority)
            // Counters are updated only on this merge path: priority gifts count toward peakCount,
            // while other gifts count toward receivedCount plus either minCount (gift type 2) or
            // normalGiftSent.
            if (isPriority) {
                GiftStatsHolder.stats.peakCount++
            } else {
                val msg = gift.message
                if (msg?.mGift?.type == 2) {
                    GiftStatsHolder.stats.let { it.minCount++; it.receivedCount++ }
                } else {
                    GiftStatsHolder.stats.let { it.normalGiftSent++; it.receivedCount++ }
                }
            }
            gift.insertEndTime = System.nanoTime()
        }
    }

    // Inserts at once unless a delay is configured for this kind of gift.
    fun enqueueWithDelay(
        gift: GiftMessage4,
        list: MutableList<GiftMessage4>,
        onComplete: () -> Unit,
        isPriority: Boolean,
    ) {
        var delaySec = 0L
        val isLocal = gift.isLocal
        val isGuest = gift.isGuest
        if (GiftStayConfigs.isDelayEnabled()) {
            val timingConfig = GiftStayConfigs.delayConfig(isLocal, isGuest)
            // delaySec is read only when delay is enabled, so it stays 0 otherwise.
            delaySec = timingConfig._receiveMsgConfig.delayEnqueueSec
        }

        // A zero delay or a disabled delay inserts right away, dispatches the gift, and then posts
        // onComplete on the scheduler.
        if (!GiftStayConfigs.isDelayEnabled() || delaySec == 0L) {
            insertByPriority(gift, list)
            GiftTrayDispatcher.dispatch(gift, isPriority)
            scheduler.post(DelayedRunnable(onComplete, 57))
        } else {
            // Otherwise the list, gift, callback and priority flag are handed to a
            // TrayQueueRunnable that runs after delaySec seconds, and the method returns without
            // changing the list.
            scheduler.postDelayed(
                TrayQueueRunnable(list, gift, onComplete, isPriority, 1),
                delaySec,
                TimeUnit.SECONDS,
            )
        }
    }
}
