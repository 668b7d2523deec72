/*
 * Holds the per-room inputs for notify conflict control and resolves component avoidance rules as
 * a map keyed by component type, then by scene type. componentRuleMap builds that map from
 * conflictControlRules plus defaults and caches it. Every lookup helper reads through it and falls
 * back to a fixed value when a rule is absent. Most helpers use scene 0 and call dismiss() on the
 * PriorityInfo they receive.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.bytedance.android.livesdkapi.avoidance.setting.LiveConflictControlDefaultSetting
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyComponentAvoidRuleV2
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * As a data class, equality, hashCode and copy use only the constructor values; a copy gets fresh
 * creation stamps and an empty rule cache.
 */
data class LiveNotifyContext(
    val context: Context?,
    val dataChannel: DataChannel?,
    val conflictBusinessProvider: (List<String>) -> List<String>,
    val extraParamsProvider: ((DataChannel?, EventLogBuilder) -> Unit)? = null,
    val callback: ChannelChecker2? = null,
    var conflictControlRules: List<MsgNotifyComponentAvoidRuleV2>? = null,
    var ruleLevel: Int? = null
) {

    /**
     * Uptime at construction; ComponentState4 reads it to measure elapsed time.
     */
    val createdUptimeMillis: Long = SystemClock.uptimeMillis()
    private val createdAtMillis: Long = Clock.nowMillis()

    /**
     * Filled once from conflictControlRules; later changes to conflictControlRules do not rebuild
     * it.
     */
    private var cachedRuleMap: Map<Int, Map<Int, MsgNotifyComponentAvoidRuleV2>>? = null

    /**
     * 未配置规则时使用默认规则表；否则以配置规则为准，缺少的组件类型由默认规则表补齐
     */
    val componentRuleMap:Map<Int, Map<Int, MsgNotifyComponentAvoidRuleV2>>?
        get() {
            var localRuleMap = cachedRuleMap
            if (localRuleMap == null) {
                // With no configured rules the default map is returned without caching, so rules
                // set later still take effect on the next read.
                val rules = conflictControlRules ?: return MsgNotifyLifecycleManager.logger.value

                val builtRuleMap = MsgNotifyLifecycleManager.buildRuleMap(rules)
                // Default entries are added only for component types missing from the configured
                // map, and only when MsgNotifyLifecycleManager.logger has a rule for that type;
                // configured types keep their own rules in full.
                localRuleMap =
                    builtRuleMap +
                        LiveConflictControlDefaultSetting.getValue().componentRuleListV2
                            .filter { !builtRuleMap.containsKey(it.componentType) }
                            .mapNotNull { MsgNotifyLifecycleManager.logger.value[it.componentType]?.let { rule -> it.componentType to rule } }
                cachedRuleMap = localRuleMap
            }

            return localRuleMap
        }

    internal fun getWatchEarlyMs(priorityInfo: PriorityInfo): Long {
        val componentType = priorityInfo.componentType
        // dismiss() runs before the lookup even when no rule exists, and a missing type or scene
        // yields 0.
        priorityInfo.dismiss()
        return componentRuleMap?.get(componentType)?.get(0)?.avoidWatchEarlyMs ?: 0L
    }

    internal fun getBlockResumeDelay(priorityInfo: PriorityInfo):Long {
        // Here dismiss() runs only when the component type has a rule map; missing entries give a
        // delay of 0.
        return componentRuleMap?.get(priorityInfo.componentType)?.also {
            priorityInfo.dismiss()
        }?.get(0)?.firstRecoverInfo?.delayMs ?: 0L
    }

    internal fun getInterruptResumeDelay(priorityInfo: PriorityInfo):Long {
        return componentRuleMap?.get(priorityInfo.componentType)?.also {
            priorityInfo.dismiss()
        }?.get(0)?.interruptRecoverInfo?.delayMs ?: 0L
    }

    /**
     * No rule means no limit, so this returns Int.MAX_VALUE.
     */
    internal fun getMaxActiveCount(priorityInfo: PriorityInfo):Int {
        return componentRuleMap?.get(priorityInfo.componentType)?.also {
            priorityInfo.dismiss()
        }?.get(0)?.maxActiveCount ?: Int.MAX_VALUE
    }

    internal fun getPriority(componentType: Int, sceneType: Int): Long {
        // A missing rule ranks as Long.MAX_VALUE.
        return componentRuleMap?.get(componentType)?.get(sceneType)?.priority ?: Long.MAX_VALUE
    }

    internal fun getComponentPriority(priorityInfo: PriorityInfo): Long {
        val componentType = priorityInfo.componentType
        priorityInfo.dismiss()
        return getPriority(componentType,0)
    }

    internal fun getRule(priorityInfo: PriorityInfo): MsgNotifyComponentAvoidRuleV2? {
        return componentRuleMap?.get(priorityInfo.componentType)?.also {
            priorityInfo.dismiss()
        }?.get(0)
    }

    internal fun getAvoidScene(componentType: Int, sceneType: Int): List<String>? {
        return componentRuleMap?.get(componentType)?.get(sceneType)?.avoidScene
    }

    fun hasRule(componentType: Int, sceneType: Int): Boolean {
        return componentRuleMap?.get(componentType)?.get(sceneType) != null
    }
    /**
     * 避让后可恢复
     * 使用0号场景（全场景）的规则
     */
    internal fun canRecoverAfterAvoid(priorityInfo: PriorityInfo): Boolean {
        // Any missing level or a null recover flag yields false.
        return componentRuleMap?.get(priorityInfo.componentType)?.also {
            priorityInfo.dismiss()
        }?.get(0)?.firstRecoverInfo?.recover == true
    }

    /**
     * 被打断后可恢复
     * 使用0号场景（全场景）的规则
     */
    internal fun canRecoverAfterInterrupt(priorityInfo: PriorityInfo): Boolean {
        return componentRuleMap?.get(priorityInfo.componentType)?.also {
            priorityInfo.dismiss()
        }?.get(0)?.interruptRecoverInfo?.recover == true
    }

    /**
     * 可被打断
     * 使用0号场景（全场景）的规则
     */
    internal fun canBeInterrupted(priorityInfo: PriorityInfo): Boolean {
        return componentRuleMap?.get(priorityInfo.componentType)?.also {
            priorityInfo.dismiss()
        }?.get(0)?.canBeInterrupt == true
    }

}
