/*
 * Shows the apply-to-link-mic guide on the no-guest window with the smallest parsed position
 * identity and hides it again when a timer runs out. Calling changeApplyGuide with show set to
 * true records the battle id, clears shownWindowHash and applyUser, calls showApplyGuide and
 * starts a timer. The timer's callback calls changeApplyGuide with show set to false, which
 * disposes the timer, clears the same state and calls dismissApplyGuides. shownWindowHash lets a
 * resumed showApplyGuide leave the guide alone when it already sits on the chosen window. The
 * handler returns its own LifecycleRegistry as its Lifecycle.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.IApplyGuideAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.ApplyGuideSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AwS540S0100000_13

/**
 * 观众申请连麦的引导处理器。
 *
 * 负责展示申请连麦引导、管理引导倒计时，并清理引导状态。
 */
class ApplyLinkMicHandler(channel: DataChannel) : LifecycleOwner {

    companion object {
        private const val TAG = "ApplyLinkMicHandler"

        /**
         * 隐藏所有申请连麦引导 UI。
         */
        @JvmStatic
        fun dismissApplyGuides() {
            // LinkMicManager is cleared first. Then every NO_GUEST element that is a
            // NoGuestBizViewElement is told to hide the guide with no user, and other element
            // types are skipped.
            LinkMicManager.getInstance().clear()
            for (element in MaskElementCollector.collectByType(ElementType3.NO_GUEST)) {
                if (element is NoGuestBizViewElement) {
                    element.showApplyGuideUi(false, false, null, false)
                }
            }
        }
    }

    /**
     * Battle id from the last show, passed to tracking in showApplyGuide.
     */
    var applyBattleId = ""
    // 引导显示倒计时
    var guideTimer: Disposable? = null

    var applyUser: User? = null

    // 当前显示申请引导的窗口的 identityHashCode
    var shownWindowHash: Int = 0

    val guideLazy = linkLazy(AwS540S0100000_13(this, 211))

    fun changeApplyGuide(user: User?, push: String, show: Boolean) {
        StoryLoggerUtil.Live.logInfo(TAG, "changeApplyGuide show:$show")

        if (show) {
            applyBattleId = push
            // For every style other than 2, each no-guest element first gets the non-apply show
            // call before the single apply guide is placed.
            if (ApplyGuideSetting.style != 2) {
                LinkMicManager.getInstance().clear()
                MaskElementCollector.collectByType(ElementType3.NO_GUEST).forEach {
                    if (it is NoGuestBizViewElement) {
                        it.showApplyGuideUi(true, false, null, false)
                    }
                }
            }
            // Clearing the hash here keeps an earlier window from blocking a new show; the
            // same-window check also applies only when isResume is true.
            shownWindowHash = 0
            applyUser = null
            showApplyGuide(user, false)
            // Disposing the earlier timer leaves only one pending dismissal, so each new show
            // restarts the countdown.
            guideTimer?.dispose()
            guideTimer = null
            // Takes the display time in milliseconds from the guide data, or 0 when guideAbility
            // or its data is missing, which gives a zero-delay timer.
            val duration = guideAbility?.viewModel?.guideData?.displayDuration ?: 0L
            guideTimer = Observable.timer(duration, TimeUnit.MILLISECONDS)
                .compose(IoMainSchedulerTransformer())
                .subscribe(Consumer {
                    // The callback goes through the hide path, which also disposes this timer and
                    // clears the shown state.
                    changeApplyGuide(null, "", false)
                })
        } else {
            guideTimer?.dispose()
            guideTimer = null
            shownWindowHash = 0
            applyUser = null
            dismissApplyGuides()
        }
    }

    fun showApplyGuide(user: User?, isResume: Boolean) {
        LinkMicManager.getInstance().clear()
        var minusElement: LayoutBizViewElement? = null
        // Picks the element whose parsed posIdentity is smallest. With no NO_GUEST elements, or if
        // the chosen one is not a NoGuestBizViewElement, nothing is shown and the state stays as
        // it was.
        MaskElementCollector.collectByType(ElementType3.NO_GUEST).takeIf {
            it.isNotEmpty()
        }?.minBy {
            WindowHelper.parsePosIdentity(it.window.posIdentity)
        }?.let {
            minusElement = it
        }
        minusElement?.let {
            if (it is NoGuestBizViewElement) {
                if (isResume) {
                    // Windows are compared by identity hash code, so a different window object
                    // counts as a new window. On resume the guide stays where it is if the window
                    // is the same; otherwise the guides already shown are hidden first.
                    if (shownWindowHash == System.identityHashCode(it.window)) {
                        StoryLoggerUtil.Live.logInfo(TAG, "showApplyGuide show on the same")
                        return
                    } else {
                        // 先隐藏已显示的申请引导 ui
                        dismissApplyGuides()
                    }
                }
                // Recorded before the UI call so that a later resume can recognise this window.
                shownWindowHash = System.identityHashCode(it.window)
                applyUser = user
                StoryLoggerUtil.Live.logInfo(TAG, "showApplyGuide show apply request resume=$isResume")
                it.showApplyGuideUi(true, true, user, isResume)

                // The index is the layout count minus one, so a count of 9 gives 8. The last
                // argument is "2" for any style above 0 and "1" otherwise.
                val index = LinkMicManager.getInstance().layout.count - 1
                LinkMicTrackingHelper.track(
                    room,
                    index,
                    WindowHelper.parsePosIdentity(it.window.posIdentity),
                    applyBattleId,
                    if (ApplyGuideSetting.style > 0) "2" else "1"
                )
            }
        }
    }

    /**
     * Must be set before changeApplyGuide for the display time to come from the guide data.
     */
    var guideAbility: IApplyGuideAbility? = null

    /**
     * Returned from getLifecycle, so observers of this handler follow this registry's state.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }
}
