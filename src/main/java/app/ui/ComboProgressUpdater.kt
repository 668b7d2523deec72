/*
 * Runs on a Runnable to hide a gift widget's combo bar, log a dismiss analytics event for goal or
 * gallery combos, and possibly show a goal toast. run() wraps updateComboUI() in trace begin/end
 * markers. updateComboUI() dismisses the combo, clears the visibility flag and picks a combo type
 * from the constructor values through ComboViewHelper. Only the LIVE_GOAL and GALLERY types send
 * the event. Only LIVE_GOAL can reach the toast.
 */
package app.ui

import com.bytedance.android.live.gift.GiftGalleryExtra
import com.bytedance.android.live.gift.SpecialGiftComboVisibilityChannel
import com.bytedance.android.livesdk.widgets.LiveNewSpecialGiftWidget
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS61S0010000_25

/**
 * Every field is fixed at construction, so the event reports the combo state captured when this
 * runnable was built.
 */
class ComboProgressUpdater(
    val widget: LiveNewSpecialGiftWidget,
    val giftId: Long,
    val giftPrice: Int?,
    val goalInfo: GoalGetInfo?,
    val anchorId: Long?,
    val isGalleryOpen: Boolean,
    val galleryExtra: GiftGalleryExtra?,
    val source: String?,
    val enterFrom: String?,
    val isMultiGift: Boolean?,
    val giftSource: LevelUpGiftInfo2?
) : Runnable {

    fun updateComboUI() {
        widget.dismissCombo()
        // The channel receives false right after the combo is dismissed, so its observers see the
        // bar as hidden.
        widget.dataChannel.put(SpecialGiftComboVisibilityChannel::class.java, false)
        
        val comboView = widget.comboView
        if (comboView != null) {
            // With no combo view, nothing is logged and no toast is shown.
            val progressType = ComboViewHelper.getProgressType(
                giftId, goalInfo, anchorId, isGalleryOpen, galleryExtra, isMultiGift, enterFrom, giftSource
            )

            if (progressType == ComboType.LIVE_GOAL ||
                progressType == ComboType.GALLERY
            ) {
                // 礼物连击条消失事件打点
                val displayStyle = when(progressType) {
                    ComboType.LIVE_GOAL -> "live_goal"
                    ComboType.GALLERY -> "gift_gallery"
                    else -> ""
                }
                val comboCnt = comboView.comboCount
                // A null extra or a null count gives 0.
                val galleryGiftCount = galleryExtra?.leftCountToSponsor?.toInt() ?: 0
                // The == true check maps a null goalInfo to false.
                val isGoalGift = goalInfo?.isSubGoalInProgress(giftId) == true
                val goalTargetNum = goalInfo?.getGoalProgress(giftId)?.targetNum ?: 0L
                val goalTargetProgressNum = goalInfo?.getGoalProgress(giftId)?.progressNum ?: 0L
                val isGalleryGift = galleryExtra != null && galleryExtra.isGalleryGift

                val event = LiveEventFactory.createEvent("livesdk_combo_progress_bar_dismiss")
                event.setChannelGlobals()
                EventUserIdUtils.putUserId(event, GiftRecipientHolder.getCurrentUser()?.id ?: 0L)
                event.putValue(giftId, "gift_id")
                event.putValue(giftPrice, "gift_price")
                event.putValue(enterFrom, "progress_bar_enter_from")
                event.putValue(if (isGoalGift) 1 else 0, "is_goal_gift")
                event.putValue(if (isGalleryGift) 1 else 0, "is_gallery_gift")
                event.putValue(comboCnt, "combo_cnt")
                event.putLazyValue(comboCnt, "gallery_gift_progress", AwS61S0010000_25(isGalleryGift, 11))
                // This is the gift count left to sponsor minus the combo count, e.g. 10 left with
                // 3 combos gives 7; it can go negative.
                event.putLazyValue(galleryGiftCount - comboCnt, "gallery_gifts_to_sponsor", AwS61S0010000_25(isGalleryGift, 12))
                event.putLazyValue(goalInfo?.goalId ?: 0L, "goal_id", AwS61S0010000_25(isGoalGift, 13))
                event.putLazyValue(goalTargetNum, "goal_target_num", AwS61S0010000_25(isGoalGift, 14))
                // Both progress keys get the stored progress plus the combo count, e.g. 40 + 3
                // gives 43.
                event.putLazyValue(goalTargetProgressNum + comboCnt, "goal_target_progress_num", AwS61S0010000_25(isGoalGift, 15))
                event.putLazyValue(goalTargetProgressNum + comboCnt, "goal_target_progress_num_after_click", AwS61S0010000_25(isGoalGift, 16))
                event.putValue(displayStyle, "combo_progress_bar_display_style")
                event.send()

            }

            if (progressType == ComboType.LIVE_GOAL) {
                val listeners = LiveGoalUtils.goalListeners
                // The toast branch runs only when the goal gift is not available and the combo
                // view does not block this gallery extra and source.
                if (!LiveGoalUtils.isGoalGiftAvailable(giftId, null) && !comboView.shouldBlockCombo(galleryExtra, source)) {
                    val lastGiftProgress = goalInfo?.getGoalProgress(giftId)?.targetNum ?: 0L
                    val goalGift = LiveGoalUtils.getCurrentGoalGift().goal
                    // A missing current goal or progress gives 0, so it compares as not raised.
                    val newGiftProgress = goalGift?.getGoalProgress(giftId)?.targetNum ?: 0L
                    // 进行中且档位已提升时直接弹 Toast
                    if (LiveGoalUtils.getCurrentGoalGift().goal
                            ?.isSubGoalInProgress(giftId) != true || newGiftProgress <= lastGiftProgress) {
                        // This is reached when the sub-goal is not in progress or its target did
                        // not grow, e.g. 10 then 10. In-progress or completed gifts then return
                        // silently. With targets 5 then 10 while in progress, the check is skipped
                        // and the toast shows.
                        if (LiveGoalUtils.getCurrentGoalGift().goal
                                ?.isSubGoalInProgress(giftId) == true ||
                            LiveGoalUtils.getCurrentGoalGift().goal
                                ?.isSubGoalCompleted(giftId) == true){
                            // 进行中或已完成的礼物不需要弹 Toast
                            return
                        }
                    }
                    ToastUtils.showToast(R.string.vr2)
                }
            }

        }
    }

    override fun run() {
        TraceLogger.begin("LiveNewSpecialGiftWidget@332c.updateComboUI\$1")
        try {
            updateComboUI()
        } catch (e: Throwable) {
            // Ignorable throwables are swallowed, so the end marker still runs; any other
            // throwable is rethrown.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("LiveNewSpecialGiftWidget@332c.updateComboUI\$1")
    }
}
