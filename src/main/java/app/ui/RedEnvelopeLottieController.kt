/*
 * Adapts a _154m view to AnimationHandle for red-envelope items. Playing, cancelling, running
 * state and listener registration all go to the view's own methods. Before playing, when reporting
 * is on and a report is found, play() takes the frozen flag and initial delay the widget keyed by
 * this view's hash code. It writes them into the short-touch report.
 */
package app.ui

import android.animation.Animator
import X._154m
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchAllInOneReportSetting

/**
 * 红包业务：动画视图控制器（包装器模式）。
 */
class RedEnvelopeLottieController(
    val item: RedEnvelopeLottieItem,
    val lottieView: _154m,
    val widget: RedEnvelopeWidget
) : AnimationHandle {

    /**
     * Bound reference, so listeners attach to the view itself rather than to a separate Animator.
     */
    override val listenerAdder: (Animator.AnimatorListener) -> Unit
        get() = lottieView::addAnimatorListener

    override fun play() {
        // --- 埋点上报：在包装器 play() 方法中 ---
        if (LiveShortTouchAllInOneReportSetting.enable()) {
            val shortTouchReport = ServiceLocator.getService(IShortTouchService::class.java)
                .findReport(ReportKeyFactory.forRedEnvelope(item))
            if (shortTouchReport != null) {
                // 取出并清除该视图记录的冻结标记
                val isFrozen = widget.frozenFlags.remove(lottieView.hashCode()) == true

                // 取出并清除该视图记录的延迟值，缺省为 0
                val initialDelay = widget.initialDelays.remove(lottieView.hashCode()) ?: 0L

                // A stored true flag with delay 300 gives notFrozen 0 and delay 300. With no
                // stored entries, the report gets notFrozen 1 and delay 0.
                if (isFrozen) {
                    shortTouchReport.notFrozen = 0
                    shortTouchReport.delay = initialDelay
                } else {
                    shortTouchReport.notFrozen = 1
                    shortTouchReport.delay = initialDelay
                }
            }
        }
        // --- 结束 ---

        lottieView.playAnimation()
    }

    override fun cancel() {
        lottieView.cancelAnimation()
    }

    override fun isRunning(): Boolean = lottieView.isAnimating
}
