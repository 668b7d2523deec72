/*
 * Controls a red-envelope Animator tied to an avatar view. When reporting is enabled and a report
 * exists for the item, play() takes the frozen flag and initial delay the widget stored under the
 * avatar's hash code. It writes both to the report, then starts the animator.
 */
package app.ui

import android.animation.Animator
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchAllInOneReportSetting

class RedEnvelopeAnimatorController(
    val item: RedEnvelopeShortTouchItem,
    val animator: Animator?,
    val widget: RedEnvelopeWidget,
    val avatar: AvatarView
) : AnimationHandle {

    override val listenerAdder: (Animator.AnimatorListener) -> Unit
        get() = { listener -> animator?.addListener(listener) }

    override fun play() {
        if (LiveShortTouchAllInOneReportSetting.enable()) {
            val shortTouchReport = ServiceLocator.getService(IShortTouchService::class.java).findReport(ReportKeyFactory.forRedEnvelope(item))
            if (shortTouchReport != null) {
                // 1. 移除冻结状态
                val isFrozen = widget.frozenFlags.remove(avatar.hashCode()) == true

                // 2. 移除延迟值
                val initialDelayValue = widget.initialDelays.remove(avatar.hashCode()) ?: 0L

                // Only notFrozen depends on the flag: 0 when frozen, 1 otherwise. Delay is the
                // removed value either way, e.g. 250L.
                if (isFrozen) {
                    // 冻结状态
                    shortTouchReport.notFrozen = 0 // 冻结时为 0
                    shortTouchReport.delay = initialDelayValue
                } else {
                    // 正常状态
                    shortTouchReport.notFrozen = 1 // 未冻结时为 1
                    shortTouchReport.delay = initialDelayValue
                }
            }
        }
        animator?.start()
    }

    override fun cancel() {
        animator?.cancel()
    }

    override fun isRunning(): Boolean = animator?.isRunning == true
}
