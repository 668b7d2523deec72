/*
 * Wraps an optional Animator for game-points items and, when the report setting is on, fills a
 * report entry before starting the animation. cancel and isRunning pass through to the animator,
 * and a null animator does nothing.
 */
package app.ui

import android.animation.Animator
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.livesdk.game.points.GamePointsMgr
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchAllInOneReportSetting

class PointsAnimationTask(
    @JvmField val item: GamePointsItem,
    @JvmField val animator: Animator?, @JvmField val mgr: GamePointsMgr
) : AnimationHandle2 {
    /**
     * The returned function removes the listener it is given from the animator.
     */
    override fun listener(): (Animator.AnimatorListener) -> Unit = { animator?.removeListener(it) }

    override fun cancel() {
        animator?.cancel()
    }

    override fun start() {
        if (LiveShortTouchAllInOneReportSetting.enable()) {
            val service = ServiceLocator.get(IShortTouchService::class.java)
            service.dd(ReportKeyFactory.create(item))?.apply {
                // shown is recorded as 1 when the manager's shortTouchShown flag is false, and 0
                // when it is true.
                shown = if (mgr.shortTouchShown) 0 else 1
                timestamp = mgr.shortTouchTimestamp
            }
        }
        animator?.start()
    }

    override fun isRunning(): Boolean {
        return animator?.isRunning ?: false
    }
}
