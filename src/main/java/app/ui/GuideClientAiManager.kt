package app.ui

import com.bytedance.android.live.ai.api.trigger.ILiveTriggerService
import kotlin.jvm.internal.AFwS193S0000000_17

object GuideClientAiManager {

    val triggerService: LazyValue = LazyFactory.lazy(AFwS193S0000000_17.`get$arr$`(114))

    fun registerTrigger(source: GuideTriggerSource) {
        val service = triggerService.getValue() as ILiveTriggerService
        service.register(source)
    }

    fun unregisterTrigger(source: GuideTriggerSource) {
        val service = triggerService.getValue() as ILiveTriggerService
        service.unregister(source)
    }
}
