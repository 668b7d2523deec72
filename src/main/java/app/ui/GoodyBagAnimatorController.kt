/*
 * Wraps a possibly null goody-bag Animator so that play() first fills in the short-touch report
 * for the item. This only happens when the all-in-one report setting is enabled and a report is
 * found. The report gets the widget's frozen state and elapsed time. cancel() and isRunning() go
 * straight to the animator.
 */
package app.ui

import android.animation.Animator
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.livesdk.impl.revenue.goodybag.widget.GoodyBagWidget
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchAllInOneReportSetting

/**
 * 礼包业务：原生 Animator 控制器。
 * * 这是一个包装器 (Wrapper)，在其 play() 方法中添加了埋点。
 */
class GoodyBagAnimatorController(
    val item: GoodyBagShortTouchItem,
    val animator: Animator?,
    val widget: GoodyBagWidget
) : AnimationHandle {

    /**
     * Each read builds a new lambda; if animator is null, adding a listener does nothing.
     */
    override val listenerAdder: (Animator.AnimatorListener) -> Unit
        get() = { listener -> animator?.addListener(listener) }

    override fun play() {
        if (LiveShortTouchAllInOneReportSetting.enable()) {
            val shortTouchReport = ServiceLocator.getService(IShortTouchService::class.java)
                .findReport(ReportKeyFactory.forGoodyBag(item))
            if (shortTouchReport != null) {
                // notFrozen is the inverse of frozen: a frozen widget reports 0, otherwise 1.
                val isFrozen = widget.frozen
                if (isFrozen) {
                    shortTouchReport.notFrozen = 0 // 被冻结
                } else {
                    shortTouchReport.notFrozen = 1
                }
                // 从 Widget 中获取 elapsedTime 值
                shortTouchReport.delay = widget.elapsedTime
            }
        }

        // Runs after the reporting block, so the animation starts even with reporting off or no
        // report found.
        animator?.start()
    }

    override fun cancel() {
        animator?.cancel()
    }

    override fun isRunning(): Boolean = animator?.isRunning == true
}
