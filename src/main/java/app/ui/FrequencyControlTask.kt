/*
 * Creates a DM resource task for websocket state changes whose listener comes from registering a
 * frequency request with the frequency control service when the task is constructed.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.frequencycontrol.api.IFrequencyControlService

internal class FrequencyControlTask private constructor(
    private val listener: StreakReminderListener,
) : DMResourceTask(DMTaskType.WS_STATE_CHANGE_TASK, { listener }) {

    // The public no-argument constructor registers a new request for each instance: scene
    // ws_state_change, DID target, cold-start scope, IntervalRule(1) and a one-minute exit
    // interval.
    constructor() : this(createListener())

    private companion object {
        fun createListener(): StreakReminderListener {
            return ServiceManager.get().getService(IFrequencyControlService::class.java).register(
                FrequencyRequest(
                    scene = "ws_state_change",
                    frequencyLifecycle = PromptConfig(
                        targetType = TargetType.DID, bizType = PromptBizType.DM_RESOURCE_MANAGEMENT, scope = PromptScope.COLD_START
                    ),
                    frequencyRuleConfig = IntervalRule(1),
                    exitRuleConfig = TimeInterval(1L, TimeIntervalUnit.MINUTE)
                ))
        }
    }
}
