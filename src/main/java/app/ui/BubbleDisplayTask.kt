/*
 * Looks up the bubble for one scene and task key, then shows it through the timer pendant manager
 * when the task is invoked as a no-argument function. Scenes 27, 32 and 33 replace "{num}" in the
 * bubble's long content with the gold value and show the bubble. They log it through BubbleManager
 * when it has a notification id, then send a bubble event with sub type, view count, task key and
 * an optional type. Any other scene is handed to BubbleManager.handleOther.
 */
package app.ui

import com.bytedance.touchpoint.core.pendant.ad.AdFeedTimerPendantManager
import com.bytedance.touchpoint.core.pendant.base.BaseTimerPendantManager
import com.bytedance.touchpoint.core.pendant.manager.SpecActPendantManager
import java.util.LinkedHashMap

/**
 * 气泡显示任务
 */
class BubbleDisplayTask(
    private val scene: Int,
    private val taskKey: String,
    private val gold: String,
    private val manager: AdFeedTimerPendantManager,
    private val highlight: Boolean,
    private val time: String,
    private val gig: Boolean
) : () -> Unit {

    override fun invoke() {
        // If this lookup returns null the task does nothing at all, so even scenes meant for
        // handleOther need a matching bubble here.
        val bubble = BubbleManager.findBubble(scene, taskKey, null)
        if (bubble != null) {
            when (scene) {
                27 -> {
                    var msg = bubble.longContent
                    // Every "{num}" is replaced: with gold "50", "Get {num} coins" becomes "Get 50
                    // coins". A null long content stays null and is still passed on to
                    // showRewardBubble.
                    msg = msg?.replace("{num}", gold)
                    manager.showRewardBubble(bubble, gold, msg, highlight)
                    // A null notification id compares as not true and an empty one fails
                    // isNotEmpty, so only a non-empty id triggers the log with code 2.
                    if (bubble.notificationId?.isNotEmpty() == true) {
                        BubbleManager.logBubble(bubble, 2)
                    }
                    // LinkedHashMap keeps the keys in insertion order: sub_type, vv_cnt, task_key,
                    // then type when present.
                    val params = LinkedHashMap<String, String>()
                    params["sub_type"] = "${bubble.bubbleType}"
                    // The view count is read from the SpecActPendantManager singleton at log time,
                    // after the bubble has been shown.
                    params["vv_cnt"] = "${SpecActPendantManager.getManager().vvCount}"
                    params["task_key"] = taskKey
                    val notificationName = bubble.notificationName
                    // The type key is left out entirely when the notification name is null or
                    // empty.
                    if (!notificationName.isNullOrEmpty()) {
                        params["type"] = notificationName
                    }
                    IncentiveEventLogger.logBubbleEvent(bubble.bubbleId, params, null, null, null, "")
                }
                32 -> {
                    var msg = bubble.longContent
                    msg = msg?.replace("{num}", gold)
                    // Scene 32 marks the bubble as custom height and sets the height from 196 dp
                    // before showRewardBubble runs, so the bubble is shown with that height.
                    bubble.useCustomHeight = true
                    val height = DimensionUtils.convert(DensityHelper.fromDp(196))
                    runSafely { manager.updateBubbleHeight(height) }
                    manager.showRewardBubble(bubble, gold, msg, highlight)
                    if (bubble.notificationId?.isNotEmpty() == true) {
                        BubbleManager.logBubble(bubble, 2)
                    }
                    val params = LinkedHashMap<String, String>()
                    params["sub_type"] = "${bubble.bubbleType}"
                    params["vv_cnt"] = "${SpecActPendantManager.getManager().vvCount}"
                    params["task_key"] = taskKey
                    val notificationName = bubble.notificationName
                    if (!notificationName.isNullOrEmpty()) {
                        params["type"] = notificationName
                    }
                    IncentiveEventLogger.logBubbleEvent(bubble.bubbleId, params, null, null, null, "")
                }
                33 -> {
                    // Unlike scenes 27 and 32, a null long content here skips showing and logging,
                    // because the let block never runs. Highlight is passed as a fixed true, not
                    // the highlight field.
                    bubble.longContent?.replace("{num}", gold)?.let { msg ->
                        BaseTimerPendantManager.showBubbleWithHighlight(manager, msg, bubble, true, manager)
                        if (bubble.notificationId?.isNotEmpty() == true) {
                            BubbleManager.logBubble(bubble, 2)
                        }
                        val params = LinkedHashMap<String, String>()
                        params["sub_type"] = "${bubble.bubbleType}"
                        params["vv_cnt"] = "${SpecActPendantManager.getManager().vvCount}"
                        params["task_key"] = taskKey
                        val notificationName = bubble.notificationName
                        if (!notificationName.isNullOrEmpty()) {
                            params["type"] = notificationName
                        }
                        IncentiveEventLogger.logBubbleEvent(bubble.bubbleId, params, null, null, null, "")
                    }
                }
                else -> {
                    // Only this branch uses the time and gig values. All constructor values are
                    // forwarded unchanged.
                    BubbleManager.handleOther(
                        manager,
                        scene,
                        taskKey,
                        gold,
                        time,
                        highlight,
                        gig
                    )
                }
            }
        }
    }
}
