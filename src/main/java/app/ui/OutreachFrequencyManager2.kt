/*
 * Entry point for feed component frequency control. checkAndRecord runs a chain of rule checkers
 * and returns the first hit state. Non-hit states with rule ids wait in hitCache until recordShow
 * commits them to the rule store and reports the show, while hit states are stored at once.
 * reportEvent forwards click actions to the outreach frequency service. The services and the store
 * are resolved lazily on first use.
 */
package app.ui

import com.ss.android.ugc.aweme.frequency.model.RuleHitState
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.outreach.frequency.IOutreachFrequency
import com.ss.android.ugc.aweme.report.OutreachInfo
import java.util.concurrent.ConcurrentHashMap

object OutreachFrequencyManager {

    val lazyOutreachFrequency: Lazy<IOutreachFrequency?> =
        lazy(OutreachServiceSupplier())
    val lazyService = lazy {
        pluggableSpi(IOutreachServiceApi::class.java)
    }
    /**
     * Every caller shares one repository instance, created on first access.
     */
    val lazyRepository: Lazy<FcpComponentRepository?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FcpComponentRepository()
    }

    // 缓存当前加载过的命中规则
    val hitCache = ConcurrentHashMap<String, RuleHitState>()

    val lazyRuleChecker = lazy {
        FrequencyRuleStore()
    }

    val ruleHelper = NoOpRuleListener()


    fun getRepository(): FcpComponentRepository? {
        return lazyRepository.value
    }

    /**
     * 检测能否出组件
     */
    fun checkAndRecord(
        userId: String?, componentName: String?, extraInfo: String?
    ): RuleHitState? {
        if (userId == null) return null
        if (componentName == null) return null

        val sessionId = NcKeyProvider.getNcKey()

        val type = OutreachType.FEED_COMPONENT.typeName

        val context = FrequencyContext(
            userId, componentName, sessionId, extraInfo, ruleHelper
        )

        val chainSteps = mutableListOf<Interceptor<FrequencyContext>>()

        // 频控没问题 再进行后面每个判断
        fun checkRule(): Boolean {
            val exp = FrequencyExpHolder.expConfig.value //ab配置
            // The cache and frequency checkers join only when openDefault is on or the component
            // is in allowComponentList; a null config excludes every component.
            if (exp == null || !exp.openDefault) {
                if (exp == null || exp.allowComponentList?.contains(componentName) != true) {
                    return false
                }
            }
            chainSteps.add(FrequencyCheckStep(CacheRuleChecker(lazyRuleChecker.value)))
            chainSteps.add(FrequencyCheckStep(OutreachFrequencyChecker(lazyOutreachFrequency.value)))
            return true
        }

        // The returned flag is not used; whether or not checkRule adds steps, the dispersion step
        // below depends only on ABFlag.
        checkRule()
        if (ABFlag.enabled.value) {
            chainSteps.add(FrequencyCheckStep(DispersionChecker()))
        }
        // Steps run in insertion order from index 0, and the first step that returns false stops
        // the rest. With no steps, hitHistory stays empty and the fallback below is a non-hit
        // state with no rule ids.
        InterceptorChain(chainSteps, 0, context).proceed()

        // 只取第一个命中规则
        val ruleHitState = context.hitHistory.firstOrNull { it?.isHit() == true }
            ?: RuleHitState(
                context.cacheKey.getKey(),
                context.componentName,
                false,
                context.hitHistory.flatMap { it?.hitRuleIds ?: emptyList() },
                null,
                System.currentTimeMillis()
            )

        ruleHelper.onRuleDone {
            "check $ruleHitState userId=$userId sessionId=$sessionId component=$componentName extra=$extraInfo"
        }

        // Nothing is cached or stored for a state whose unique key is null or empty.
        val activeKey = ruleHitState.uniqueKey
        if (activeKey.isNullOrEmpty()) return ruleHitState

        // Only states that carry rule ids are kept. A non-hit state waits in hitCache so
        // recordShow can store it when the component is actually shown, while a hit state is
        // stored at once.
        if (ListUtils.isNotEmpty(ruleHitState.hitRuleIds)) {
            if (RuleHitStateUtils.isNotHit(ruleHitState)) {
                ruleHelper.onRuleDone {
                    "cache $ruleHitState userId=$userId sessionId=$sessionId component=$componentName extra=$extraInfo"
                }
                hitCache[activeKey] = ruleHitState
            } else {
                ruleHelper.onRuleDone {
                    "sync $ruleHitState userId=$userId sessionId=$sessionId component=$componentName extra=$extraInfo"
                }
                // 命中状态需要同步
                lazyRuleChecker.value.addState(activeKey, ruleHitState)
            }
        }
        return ruleHitState
    }

    /**
     * 曝光打点
     */
    fun recordShow(userId: String?, componentName: String?, extraInfo: String?) {
        if (userId == null) return
        if (componentName == null) return
        val sessionId = NcKeyProvider.getNcKey()
        ruleHelper.onRuleDone {
            "show userId=$userId sessionId=$sessionId component=$componentName extra=$extraInfo"
        }

        // The key is built from user, session and component, and sessionId is read from
        // NcKeyProvider on each call.
        val activeKey = ComponentCacheKey(userId, sessionId, componentName).getKey()

        val ruleHitState = lazyRuleChecker.value.getHitState(activeKey)
        // A non-hit state with rule ids already in the store means this show was recorded, so it
        // is not reported again.
        if (ListUtils.isNotEmpty(ruleHitState?.hitRuleIds) && RuleHitStateUtils.isNotHit(ruleHitState)) {
            ruleHelper.onRuleDone {
                "already recorded $ruleHitState userId=$userId sessionId=$sessionId component=$componentName extra=$extraInfo"
            }
            return
        }
        // remove takes the cached state out first, so a second show without a new checkAndRecord
        // finds nothing to record.
        val state = hitCache.remove(activeKey)
        if (ListUtils.isNotEmpty(state?.hitRuleIds) && RuleHitStateUtils.isNotHit(state)) {
            ruleHelper.onRuleDone {
                "record $state userId=$userId sessionId=$sessionId component=$componentName extra=$extraInfo"
            }
            // Reports go out only when addState actually stored a new state.
            if (lazyRuleChecker.value.addState(activeKey, state)) {
                lazyOutreachFrequency.value?.reportShow(
                    ComponentCacheKey(userId, sessionId, componentName),
                    OutreachInfo(
                        OutreachType.FEED_COMPONENT.typeName,
                        componentName,
                        ""
                    ),
                    sessionId
                )
                OutreachRecorder.addOutreachShowRecord(
                    OutreachType.FEED_COMPONENT,
                    componentName,
                    userId,
                    sessionId,
                    extraInfo
                )
            }
        }
    }

    /**
     * 打点一个事件
     */
    fun reportEvent(
        userId: String?, componentName: String?, eventName: String
    ) {
        if (userId == null) return
        if (componentName == null) return
        val sessionId = NcKeyProvider.getNcKey()
        ruleHelper.onRuleDone {
            "event userId=$userId sessionId=$sessionId component=$componentName"
        }
        // Only "negative" maps to negative_click; every other name, unknown ones included, becomes
        // positive_click.
        val eventName = when (eventName) {
            "positive" -> "positive_click"
            "negative" -> "negative_click"
            "default" -> "positive_click"
            else -> "positive_click"
        }
        // Skipped silently when the outreach frequency service cannot be resolved.
        lazyOutreachFrequency.value?.reportAction(
            ComponentCacheKey(userId, sessionId, componentName),
            OutreachInfo(
                OutreachType.FEED_COMPONENT.typeName, componentName, ""
            ),
            sessionId,
            eventName,
            null
        )
    }
}
