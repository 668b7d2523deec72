/*
 * Turns changes of configured feature values into strategy events. Constructing it registers
 * itself with the feature center service as an observer for every feature listed in event.values,
 * and stop() removes those same registrations, so an instance keeps receiving callbacks until
 * stop() is called. Each change arrives in onFeatureChange and is sent to StrategyEventDispatcher
 * as a FEATURE event keyed "group.id", the same key form that matches() compares.
 */
package app.ui

import com.bytedance.android.livestrategy.ILiveFeatureCenterService
import webcast.api.room.StrategyTriggerEvent

/**
 * 特征值变化触发器
 * @property event 触发器配置（包含监听的特征值列表）
 */
class FeatureTrigger(
        val event: StrategyTriggerEvent,
) : StrategyTrigger, IRFFeatureValueOnChangeObserver {

    override var isFrozen: Boolean = false

    /**
     * Both checks must pass; a null values list makes the safe call yield null, which == true
     * turns into false.
     */
    override fun matches(strategyEvent: StrategyEvent): Boolean =
        strategyEvent.matchesByEvent(this) && event.values?.any { feature ->
            val (_, group, id) = feature.parseLiveFeatureFullId()
            strategyEvent.eventKey == "$group.$id"
        } == true

    override fun eventSource(): EventSource = EventSource.FEATURE

    /**
     * This is declared above the init block so the lazy delegate already exists when init first
     * reads it.
     */
    private val centerService by lazy {
        ServiceManager.getService<ILiveFeatureCenterService>()
    }

    init {
        // 启动特征值监听
        isFrozen = false
        LiveTtmLogger.d(TAG, "start feature triggers, size=${event.values?.size ?: 0}")
        event.values?.forEach {
            val (_, group, id) = it.parseLiveFeatureFullId()
            centerService.putObserver(group, id, this)
        }
    }

    override fun stop() {
        LiveTtmLogger.d(TAG, "stop feature triggers, size=${event.values?.size ?: 0}")
        // 停止特征值监听
        event.values?.forEach {
            val (_, group, id) = it.parseLiveFeatureFullId()
            centerService.removeObserver(group, id, this)
        }
    }

    /**
     * 特征值变化回调，转换为策略事件
     * @param oldValue 旧值
     * @param newValue 新值
     * @param id 特征ID
     * @param group 特征所属组
     */
    override fun onFeatureChange(oldValue: Any?, newValue: Any?, id: String, group: String) {
        LiveTtmLogger.d(TAG, "onFeatureChange group=$group, key=$id, oldValue=$oldValue, newValue=$newValue")

        val strategyEvent = StrategyEvent(
                "$group.$id", EventSource.FEATURE, mapOf(
                "oldValue" to oldValue,
                "newValue" to newValue,
        ))
        StrategyEventDispatcher.dispatch(strategyEvent)

    }

    companion object {
        private const val TAG = "FeatureTrigger"
    }
}
