/*
 * Callable action that, when invoked, queues a task carrying the pendant manager, both lottie
 * names and a follow-up show action built from the same progress, time and force flag.
 */
package app.ui

import com.bytedance.touchpoint.api.model.ProgressInfo
import com.bytedance.touchpoint.api.model.TimeInfo
import com.bytedance.touchpoint.core.pendant.base.BaseTaskEventTimerPendantManager
import com.bytedance.touchpoint.core.pendant.base.BaseTimerPendantManager
import kotlin.jvm.internal.AwS35S2200000_30

class PendantLottieShowAction(
    val progressInfo: ProgressInfo?,
    val timeInfo: TimeInfo?,
    manager: BaseTaskEventTimerPendantManager,
    val forceShow: Boolean,
) : () -> Unit {
    val manager: BaseTimerPendantManager<Any> = manager as BaseTimerPendantManager<Any>

    override fun invoke() {
        // A missing timeInfo or name becomes an empty string.
        TaskRunner.run(AwS35S2200000_30(this.manager, timeInfo?.lottieName ?: "", timeInfo?.animationLottieName ?: "", PendantShowAction(progressInfo, timeInfo, this.manager, forceShow), 1))
    }
}
