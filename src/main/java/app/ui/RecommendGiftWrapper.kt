/*
 * Moves real-time recommended gifts into the positions their recommendations ask for inside a gift
 * panel's page list, or holds the request until recommendation data has loaded.
 * insertRealTimeRecommendGift reads giftInfoMap and edits pageGiftList in place. It attaches
 * recommendData to each moved gift, reports through finishReporter and then finishCallback, and
 * updates per-reason show counts in GiftPreferences. While finishLoadRecommendData is false, the
 * arguments are parked in pendingParam and a timeout runnable is posted on the main looper. Each
 * new call first discards the earlier parked request and its timeout.
 */
package app.ui

import Y.RecommendTimeoutRunnable

import android.os.Looper

import com.bytedance.android.livesdk.gift.model.GiftRecommendInfo
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRealTimeApiSettings
import com.bytedance.bpea.transmit.delegate.BPEAHandler

import java.util.LinkedList

import kotlin.jvm.internal.AwS167S0400000_26

class RecommendGiftWrapper() {

    companion object {
        @JvmStatic
        var instance: RecommendGiftWrapper? = null

        @JvmStatic
        var fallbackInstance: RecommendGiftWrapper? = null


        /**
         * Uses the formatted text when it is non-blank. Otherwise, including when text is null, it
         * falls back to the cached pattern for starlingKey, and then to an empty string.
         */
        fun getRecommendReasonText(recommendGift: GiftRecommendInfo): String {
            return recommendGift.text?.format(recommendGift.text.defaultPattern)?.toString()?.let {
                return@let if (it.isNotBlank()) {
                    it
                } else {
                    null
                }
            } ?: run {
                return@run TextPatternCache.shared()
                    .lookup(recommendGift.starlingKey) ?: ""
            }
        }


    }

    /**
     * Used here only in the debug log, to show how many milliseconds have passed since its
     * timestamp; a null holder counts from 0.
     */
    var timestampHolder: TimestampHolder8? = null

    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())


    /**
     * Chooses between inserting right away and parking the request in pendingParam with a timeout.
     */
    var finishLoadRecommendData: Boolean = false

    /**
     * The timeout posted for the parked request; it is removed from mainHandler on every call so
     * at most one stays pending.
     */
    var timeoutRunnable: RecommendTimeoutRunnable? = null

    var pendingParam: InsertRealTimeRecommendGiftParam? = null

    val tracker: GiftStrategyHolder = GiftStrategyHolder()


    var recommendCache: ExclusiveGiftPanelRecommendData? = null

    /**
     * Each value gives a giftId and a shownCount. shownCount is the 1-based rank among showable
     * page gifts where the gift should appear; entries with a non-positive id or count are
     * skipped.
     */
    var giftInfoMap: MutableMap<Long, GiftPanelRecommendData>? = null


    /**
     * Runs on the caller's lists and edits pageGiftList in place. interactiveGiftList is only read
     * and is never reordered.
     */
    fun insertRealTimeRecommendGift(
        pageGiftList: LinkedList<BaseGiftItem2<out LinkBase>?>,
        interactiveGiftList: LinkedList<BaseGiftItem2<out LinkBase>?>,
        frequentlyUsedGifts: List<Long>,
        favGifts: List<Long>,
        favAutoFilledIds: List<Long>,
        matchGifts: List<Long>,
        selectGiftIndex: Int,
        finishCallback: (giftList: List<Long>?, indexList: List<Int>) -> Unit,
    ) {
        Logger20.debug(
            "RecommendGiftWrapper",
            "insertRealTimeRecommendGift giftId ${giftInfoMap?.entries?.firstOrNull()?.key}, finishLoadRecommendData $finishLoadRecommendData,  addTime ${
                System.currentTimeMillis().minus(timestampHolder?.timestamp ?: 0L)
            }, last insert ${pendingParam != null}"
        )
        // Any earlier deferred request is dropped here, so only the latest call's lists and
        // callback are ever kept.
        pendingParam = null
        timeoutRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
        timeoutRunnable = null
        if (finishLoadRecommendData) {

            //新增礼物id
            val newAddGiftIds = arrayListOf<Long>()

            val needUpdatDataMap = mutableMapOf<Long, GiftPanelRecommendData>()

            val indexList = arrayListOf<Int>()

            if (giftInfoMap?.isNotEmpty() == true) {
                // newAddGiftIds and indexList are not written directly in this method.
                // finishCallback receives whatever finishReporter leaves in them, and an empty id
                // list becomes null.
                val finishReporter = AwS167S0400000_26(this, needUpdatDataMap, indexList, newAddGiftIds, 0)
                if (giftInfoMap?.isNotEmpty() == true) {
                    // 本次交换过位置的index
                    val swappedIndexList = arrayListOf<Int>()
                    // Overwritten by every skipped entry, so only the last skip reason is reported
                    // when nothing is moved.
                    var blockReason = ""

                    giftInfoMap?.entries?.forEach { entry ->
                        val recommendData = entry.value
                        val giftId = recommendData?.giftId ?: 0L
                        val count = recommendData?.shownCount ?: 0
                        if (giftId <= 0 || count <= 0) {
                            return@forEach
                        }
                        // 先在页面礼物中查找，找不到再到互动礼物中查找
                        var targetGiftIndex = pageGiftList.indexOfFirst { it?.id == giftId }
                        // A gift found only in interactiveGiftList is copied into the page list;
                        // its interactive slot stays untouched.
                        var isInteractiveGift = false
                        if (targetGiftIndex == -1) {
                            targetGiftIndex = interactiveGiftList.indexOfFirst { it?.id == giftId }
                            if (targetGiftIndex != -1) {
                                isInteractiveGift = true
                            }
                        }
                        // Pinned favorites keep their place unless they were auto-filled into the
                        // favorites.
                        if (favGifts.contains(giftId) && favAutoFilledIds.contains(giftId).isFalse()) {
                            Logger20.info(
                                "RecommendGiftWrapper",
                                "insertRealTimeGift favGifts[Pin] contains giftId"
                            )
                            blockReason = "inPinGifts"
                            return@forEach
                        }
                        // Frequently used gifts are protected only when the user has no favorites
                        // at all.
                        if (favGifts.isEmpty() && frequentlyUsedGifts.contains(giftId)) {
                            Logger20.info(
                                "RecommendGiftWrapper",
                                "insertRealTimeGift frequentlyUsedGifts contains giftId"
                            )
                            blockReason = "inFreqGift"
                            return@forEach
                        }


                        if (LocalCurrencyGiftHelper.isLocalCurrency(giftId)) {
                            return@forEach
                        }

                        //根据第count个礼物找到真实index
                        var realIndex = -1
                        var showableCount = 0
                        // 前12个位置中不可展示的礼物数，用于计算插入位置
                        var hiddenCount = 0
                        // Walks to the count-th showable gift. Non-showable items before index 12
                        // that are met before the break shift the insert slot. Example: [A, X, B,
                        // C] with X not showable and count 3 gives realIndex 3 and hiddenCount 1.
                        for (i in pageGiftList.indices) {
                            val gift = pageGiftList[i]
                            if (gift is GiftItem4 || gift is BaseGiftItem) {
                                showableCount++
                                if (showableCount == count) {
                                    realIndex = i
                                    break
                                }
                            } else if (i < 12) {
                                hiddenCount++
                            }
                        }

                        // Fewer than count showable gifts means there is no slot to fill.
                        if (realIndex == -1) {
                            blockReason = "realIndex == -1"
                            return@forEach
                        }

                        if (targetGiftIndex == -1 || realIndex < 0 || realIndex >= pageGiftList.size) {
                            blockReason = "indexOfGift ${targetGiftIndex == -1},, realPos ${realIndex < 0}"
                            return@forEach
                        }

                        val targetGift = if (isInteractiveGift) {
                            interactiveGiftList[targetGiftIndex]
                        } else {
                            pageGiftList[targetGiftIndex]
                        }
                        // The gift now at the destination; it may be null and is moved, not
                        // removed.
                        val previousGift = pageGiftList[realIndex]
                        // Index 11 (the twelfth slot), pushed right by one for each hidden item
                        // counted. hiddenCount 1 gives 12.
                        val targetInsertIndex = hiddenCount + 11


                        if (targetGift == null) {
                            blockReason = "not found targetGift"
                            return@forEach
                        }

                        Logger20.debug(
                            "RecommendGiftWrapper",
                            "deal Insert RealTime, targetGiftIndex = $targetGiftIndex " + ", previousGiftIs = ${previousGift?.name},targetGift is = ${targetGift.name}"
                        )

                        // This runs before the selected-index check, so recommendData is attached
                        // or cleared even when the move is then skipped.
                        if (LiveGiftRealTimeApiSettings.enableRealTimeApiRequest()) {
                            previousGift?.recommendData = null
                            targetGift.recommendData = recommendData
                        } else {
                            targetGift.recommendData = null
                        }


                        // The selected gift keeps its position and loses its highlight animation
                        // flag; the entry then falls to the skip branch below.
                        if (targetGiftIndex == selectGiftIndex) {
                            recommendData?.shouldShowHighlightAnimation = false
                        }
                        if (targetGiftIndex != selectGiftIndex) {
                            // Example of a two-way swap: target at 5 and realIndex 2 swap places,
                            // recording indices 5 and 2.
                            if (targetGiftIndex <= targetInsertIndex && !isInteractiveGift) {
                                // 如果targetGiftIndex<=targetInsertIndex，则直接和realIndex位置的礼物对调
                                pageGiftList[targetGiftIndex] = previousGift
                                pageGiftList[realIndex] = targetGift

                                swappedIndexList.addAll(listOf(targetGiftIndex, realIndex))
                            } else {
                                // 否则目标礼物放到realIndex，realIndex原礼物放到targetInsertIndex，原targetInsertIndex的礼物放到targetGiftIndex上
                                if (targetInsertIndex < pageGiftList.size) {
                                    // Example of a three-way move: with the target at 20,
                                    // realIndex 2 and insert slot 11, slot 11 gets the old slot-2
                                    // gift, slot 2 gets the target and slot 20 gets the old
                                    // slot-11 gift.
                                    if (isInteractiveGift) {
                                        if (targetGiftIndex >= interactiveGiftList.size) {
                                            blockReason = "over index"
                                            return@forEach
                                        }
                                    } else {
                                        if (targetGiftIndex >= pageGiftList.size) {
                                            blockReason = "over index"
                                            return@forEach
                                        }
                                    }
                                    val tempGift = pageGiftList[targetInsertIndex]
                                    pageGiftList[targetInsertIndex] = previousGift
                                    pageGiftList[realIndex] = targetGift
                                    // For an interactive target, the gift taken out of
                                    // targetInsertIndex is not written back into pageGiftList.
                                    if (isInteractiveGift.not()) {
                                        pageGiftList[targetGiftIndex] = tempGift
                                        swappedIndexList.add(targetGiftIndex)
                                    }
                                    swappedIndexList.addAll(listOf(targetInsertIndex, realIndex))
                                } else {
                                    blockReason = "over index"
                                    return@forEach
                                }
                            }

                            // Only entries that were actually moved reach the show-count
                            // bookkeeping below.
                            needUpdatDataMap[giftId] = recommendData
                        } else {
                            blockReason = "same as selectedIndex $selectGiftIndex"
                            return@forEach
                        }
                    }

                    // A null reason together with the swapped indices signals success; a failure
                    // passes the last blockReason and no indices.
                    if (needUpdatDataMap.isNotEmpty()) {
                        finishReporter.invoke(null, swappedIndexList)

                        needUpdatDataMap.entries.forEach { it ->
                            val giftId = it.key
                            val recommendData = it.value
                            // Reasons whose id does not parse as a Long are not counted.
                            recommendData?.reasonId?.toLongOrNull()?.let { id ->
                                val showCountProperty = GiftPreferences.reasonShowCounts
                                val showCounts = showCountProperty.get()
                                val curShowCount = showCounts.getOrPut(id) { 0 }
                                val newShowCount = curShowCount + 1
                                // The stored count stops one below the maximum. Example: with a
                                // maximum of 3 and a stored count of 2, the new count 3 stores a
                                // last-shown time, and the count stays 2.
                                if (newShowCount >= LiveGiftRealTimeApiSettings.reasonMaxShowCounts()) {
                                    val lastShownProperty = GiftPreferences.reasonLastShownTime
                                    val lastShownTimes = lastShownProperty.get()
                                    lastShownTimes[id] = System.currentTimeMillis()
                                    lastShownProperty.set(lastShownTimes)
                                } else {
                                    showCounts[id] = newShowCount
                                    showCountProperty.set(showCounts)
                                }
                            }
                        }
                    } else {
                        finishReporter.invoke(blockReason, emptyList<Int>())
                    }
                } else {
                    finishReporter.invoke("recommend Empty", emptyList<Int>())
                }
            }

            // Always runs in the loaded branch, even when giftInfoMap is null or empty.
            finishCallback(newAddGiftIds.takeIf { it.isNotEmpty() }, indexList)
            Logger20.info("RecommendGiftWrapper", "finishCallback invoke")
        } else {
            // insertPosition and insertGiftId keep their defaults of -1 and 0.
            pendingParam = InsertRealTimeRecommendGiftParam(
                pageGiftList = pageGiftList,
                interactiveGiftList = interactiveGiftList,
                frequentlyUsedGifts = frequentlyUsedGifts,
                favGifts = favGifts,
                matchGifts = matchGifts,
                selectGiftIndex = selectGiftIndex,
                favAutoFilledIds = favAutoFilledIds,
                finishCallback = finishCallback
            )
            // Posted with realTimeUpdateTimeoutMs on the main looper. It receives the same
            // finishCallback, so the caller is still answered if the data never arrives.
            timeoutRunnable = RecommendTimeoutRunnable(this, finishCallback, 4)
            timeoutRunnable?.let {
                LiveViewUtils.postDelayed(
                    LiveGiftRealTimeApiSettings.realTimeUpdateTimeoutMs(),
                    mainHandler,
                    it
                )
            }
        }
    }


}
