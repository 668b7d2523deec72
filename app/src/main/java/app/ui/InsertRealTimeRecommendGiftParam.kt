/*
 * Carries the arguments of one deferred real-time recommended-gift insertion, with its result
 * callback, so the insertion can run later on the same lists.
 */
package app.ui

import java.util.LinkedList

data class InsertRealTimeRecommendGiftParam(
    val pageGiftList: LinkedList<BaseGiftItem2<out LinkBase>?>,
    val interactiveGiftList: LinkedList<BaseGiftItem2<out LinkBase>?>,
    val frequentlyUsedGifts: List<Long>,
    val favGifts: List<Long>,
    val favAutoFilledIds: List<Long>,
    val matchGifts: List<Long>,
    val selectGiftIndex: Int,
    val insertPosition: Int = -1,
    val insertGiftId: Long = 0L,
    val finishCallback: (giftList: List<Long>?, indexList: List<Int>) -> Unit,
)
