/*
 * Shows a touch-point bubble on a timer pendant and reports the show. invoke first requires the
 * manager's pendant to be shown and either visible or forced. It then looks the bubble up through
 * BubbleManager2 and sorts its numeric bubbleType into a BubbleType2 group. Each group draws the
 * bubble its own way, mostly through the manager's pendantView, and sets a local shown flag. When
 * shown is set and the bubble names a touch point, a touch_point_show event is logged and the show
 * is recorded. A found bubble with a notificationId is always reported.
 */
package app.ui

import android.view.View
import com.bytedance.touchpoint.api.model.Bubble
import com.bytedance.touchpoint.api.touchpoint.ITouchPointModuleService
import com.bytedance.touchpoint.core.pendant.base.BaseTimerPendantManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AwS557S0100000_30
import kotlin.jvm.internal.AwS592S0100000_30

/**
 * Runs as a no-argument function and always yields Unit; countdown and rewardText feed the text of
 * reward and countdown bubbles, and taskKey becomes the task_key event field.
 */
internal class BubbleShowAction2(val pointId: Int, val listener: View.OnClickListener, val bubble: Bubble, val manager: BaseTimerPendantManager<*>?, val taskKey: String, val countdown: String, val rewardText: String, val forceShow: Boolean, val highlight: Boolean) : Function0<Any?> {
    override fun invoke(): Any? {
        // A null manager counts as not shown, so control goes straight to the status log at the
        // end.
        val isShown = manager != null && manager.isPendantShown()
        
        if (isShown) {
            val pendantVisible = manager?.isPendantVisible() ?: false
            // If the pendant is shown but hidden, forceShow still lets the bubble through;
            // otherwise the status log is written.
            if (pendantVisible || forceShow) {
                BubbleManager2.findBubble(pointId, taskKey, bubble)?.let { foundBubble ->
                    val oldBubble = manager!!.currentBubble
                    (IncentiveManagerHolder.getCachedTask(0) as WatchTaskHost?)?.dismiss()
                    
                    // Codes not listed map to UNKNOWN, which draws nothing and leaves shown false,
                    // so no touch-point event is sent.
                    val bubbleType = when (foundBubble.bubbleType) {
                        7, 8, 9, 22, 24, 33 -> BubbleType2.TIMER_LONG_BUBBLE
                        12, 14, 23, 27, 30, 32, 34 -> BubbleType2.SHAPE_BUBBLE
                        13, 15 -> BubbleType2.COUNTDOWN_BUBBLE
                        16, 21, 25, 28 -> BubbleType2.NORMAL_SHAPE_BUBBLE
                        26 -> BubbleType2.REMINDER_BUBBLE
                        20, 29, 31 -> BubbleType2.ANTI_FRAUD_BUBBLE
                        else -> BubbleType2.UNKNOWN
                    }
                    
                    var shown = false
                    when (bubbleType) {
                        BubbleType2.TIMER_LONG_BUBBLE -> {
                            // A missing longContent is shown as an empty string rather than
                            // skipping the bubble.
                            BaseTimerPendantManager.showBubbleWithHighlight(manager, foundBubble.longContent ?: "", foundBubble, false, listener)
                            shown = true
                        }
                        BubbleType2.SHAPE_BUBBLE -> {
                            manager.showRewardBubble(foundBubble, countdown, rewardText, highlight)
                            shown = true
                        }
                        BubbleType2.NORMAL_SHAPE_BUBBLE -> {
                            manager.showShapeBubble(foundBubble, highlight)
                            shown = true
                        }
                        BubbleType2.COUNTDOWN_BUBBLE -> {
                            val feedManger = manager.pendantView
                            // If a bubble is already on the pendant, nothing is redrawn and
                            // currentBubble keeps its old value, but the show still counts.
                            if (feedManger?.bubbleShown == true) {
                                shown = true
                            } else {
                                manager.currentBubble = foundBubble
                                feedManger?.let { fm ->
                                    if (fm.hasShapeBubble) {
                                        // The replacement is case-sensitive; "Ends in
                                        // {countdownTimer}" with countdown "03:15" becomes "Ends
                                        // in 03:15". A null longContent leaves the view untouched,
                                        // yet shown is still set below.
                                        val text = foundBubble.longContent?.replace("{countdownTimer}", countdown, false) ?: return@let
                                        fm.shapeBubbleView.clearBubble()
                                        fm.shapeBubbleView.setBubbleText(text)
                                        // 0 is View.VISIBLE; a hidden bubble view makes the
                                        // pendant switch side instead of attaching the finish
                                        // callback.
                                        if (fm.shapeBubbleView.visibility == 0) {
                                            if (countdown == "00:00") {
                                                fm.shapeBubbleView.setOnFinished(AwS557S0100000_30(fm, 56))
                                            }
                                        } else {
                                            fm.switchSide()
                                        }
                                    }
                                }
                                shown = true
                            }
                        }
                        BubbleType2.REMINDER_BUBBLE -> {
                            manager.currentBubble = foundBubble
                            manager.pendantView?.let { fm ->
                                runCatching {
                                    val task = IncentiveManagerHolder.getCachedTask(0) as WatchTaskHost? ?: return@let
                                    val c = task.getTaskInfo() ?: return@let
                                    // An already showing popup is left alone, so reminders never
                                    // stack.
                                    if (fm.popupWindow != null && fm.popupWindow?.isShowing == true) return@let
                                    
                                    val text = ObjectHolder<String>()
                                    // The text starts at "00:00" and sits in a holder shared with
                                    // CountdownBubbleTask, which receives the same holder and
                                    // view.
                                    text.element = foundBubble.longContent?.replace("{countdown}", "00:00", false) ?: return@let
                                    val view = TuxTooltipView(c).apply {
                                        setMessage(text.element)
                                        setSize(TooltipSize.SMALL)
                                        setIconType(0)
                                        setCustomImage(null)
                                    }
                                    // The tooltip opens toward the screen's inside edge: END when
                                    // the pendant is docked right, START otherwise.
                                    val position = if (fm.isDockedRight()) TooltipPosition.END else TooltipPosition.START
                                    val builder = PopupBuilder2(c)
                                    with(builder.params) {
                                        contentView = view
                                        anchorView = fm.pendantLayout
                                        this.position = position
                                    }
                                    builder.setStyle(com.ss.android.ugc.tiktok.lite.R.attr.tt)
                                    builder.params.apply {
                                        focusable = true
                                        clippingEnabled = false
                                        // showDuration is in seconds plus a 200 ms margin, e.g. 5
                                        // gives 5200 ms; a null duration gives 200 ms.
                                        durationMs = (foundBubble.showDuration ?: 0) * 1000L + 200L
                                    }
                                    builder.setOnDismiss(AwS592S0100000_30(fm, 30))
                                    fm.popupWindow = builder.build()
                                    fm.popupWindow?.show()
                                    
                                    val num = IntHolder()
                                    // The task is registered before startTimer so the first tick
                                    // already reaches it.
                                    fm.timer.register(CountdownBubbleTask(num, foundBubble, text, fm, view))
                                    fm.timer.startTimer()
                                }.exceptionOrNull()
                            }
                            shown = true
                        }
                        BubbleType2.ANTI_FRAUD_BUBBLE -> {
                            manager.currentBubble = foundBubble
                            manager.pendantView?.let { fm ->
                                fm.bubbleShown = true
                                val text = foundBubble.longContent ?: return@let
                                if (text.isEmpty()) return@let
                                fm.shapeBubbleView.clearBubble()
                                fm.shapeBubbleView.setBubbleText(text)
                                // A hidden bubble view makes the pendant switch side; a visible
                                // one is shifted by the bubble transition instead.
                                if (fm.shapeBubbleView.visibility != 0) {
                                    fm.switchSide()
                                } else {
                                    fm.offsetByBubbleTransition()
                                }
                                fm.coinTextView.text = foundBubble.shortContent
                            }
                            shown = true
                        }
                        else -> {}
                    }
                    
                    // Only bubbles that were actually drawn and carry a touch-point name are
                    // reported.
                    if (foundBubble.touchPointName?.isNotEmpty() == true && shown) {
                        val typeCheck = foundBubble.bubbleType
                        // A countdown bubble replacing one of the same type is not reported again
                        if ((typeCheck != 13 && typeCheck != 15) || oldBubble == null || oldBubble.bubbleType != foundBubble.bubbleType) {
                            val evt1 = LinkedHashMap<String, String>()
                            evt1["sub_type"] = foundBubble.bubbleType.toString()
                            evt1["vv_cnt"] = PendantManagerProvider.getManager().vvCount.toString()
                            evt1["task_key"] = taskKey
                            
                            val evt2 = LinkedHashMap<String, String?>()
                            evt2["touch_point_id"] = foundBubble.touchPointId.toString()
                            evt2["touch_point_name"] = foundBubble.touchPointName
                            evt2["launch_plan_id"] = foundBubble.launchPlanId.toString()
                            evt2["touch_point_ab_versions"] = foundBubble.abVersions.toString()
                            evt2["region"] = (IncentiveManagerHolder.getCachedTask(0) as WatchTaskHost?)?.getRegion()
                            evt2["cold_start_cnt"] = ColdBootStats.coldStartCount.toString()
                            evt2["is_login"] = if (TouchPointUtil.isLogin()) "1" else "0"
                            // extraParams go in after the base fields and before evt1, so they
                            // override base keys, while sub_type, vv_cnt and task_key override any
                            // same-named extra key.
                            foundBubble.extraParams?.let { evt2.putAll(it) }
                            evt2.putAll(evt1)
                            
                            IncentiveManagerHolder.getBridge()?.logEvent("touch_point_show", evt2)
                            // The show is recorded only when the manager knows this touch-point id
                            // and launch plan; the module service cache is cleared in any case.
                            TouchPointManager.getInstance().findTouchPoint(foundBubble.touchPointId, foundBubble.launchPlanId)?.let { tp ->
                                TouchPointShowRecorder.recordShow(tp)
                            }
                            (pluggableSpi(ITouchPointModuleService::class.java) as ITouchPointModuleService?)?.clearCache()
                        }
                    }
                    // Runs even when nothing was drawn, as long as the bubble was found.
                    if (!foundBubble.notificationId.isNullOrEmpty()) {
                        BubbleManager2.report(foundBubble, 2)
                    }
                    return Unit
                }
                // A bubble not found by BubbleManager2 ends here silently, without the status log.
                return Unit
            }
        }
        // Reached when the pendant is unbound, or bound but hidden without forceShow; the status
        // is read again for the message.
        StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("widget status does not match(isBound:")
            .append(manager?.isPendantShown()).append(", isShowing:")
            .append(manager?.isPendantVisible()).append(", return."))
        return Unit
    }
}
