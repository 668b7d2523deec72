/*
 * Tracks one notify component's lifecycle (receive, ready, active and inactive stretches, counters
 * and conflict names) and exposes it through NotifyInfo so ComponentEventLogger can report it.
 * Timing fields hold SystemClock uptime stamps, where 0 means unset. accumulateActiveDuration and
 * markInactive turn those stamps into durations and counts. Several NotifyInfo getters return a
 * differently named field, so the logged key, the getter and the field often do not share a name.
 * Rule details for toString come from the shared LiveNotifyContext.
 */
package app.ui

import android.os.SystemClock

class ComponentState4(
    private val component: PriorityInfo,
    private val messageType: MessageType5,
    private val bubbleType: BubbleType,
    private val context: LiveNotifyContext,
) : NotifyInfo {
    /**
     * Uptime at which the LiveNotifyContext was built, read once here; getLastActiveDuration
     * measures from it.
     */
    val createdUptimeMs = context.createdUptimeMillis
    // 组件数据接收的时间戳
    internal var receiveTimeMillis: Long = 0L

    internal var isReady: Boolean = false
    // 组件数据处理Ready的时间戳
    internal var readyTimeMillis: Long = 0L
    internal var isActivating: Boolean = false

    internal val isInactivating: Boolean = false

    internal var isDestroyed: Boolean = false

    /**
     * Uptime at activation, or 0 when not active; isActive tests it and accumulateActiveDuration
     * resets it to 0.
     */
    internal var activeAtMillis: Long = 0L
    /**
     * Only markInactive writes it, and only while it is 0, so the first inactive stamp is kept and
     * isInactive stays true afterwards.
     */
    internal var inactiveAtMillis:Long = 0L
        private set
    /**
     * Rises only when markInactive moves inactiveAtMillis off 0; reported through getActiveCount.
     */
    internal var inactiveCount:Int = 0
        private set
    // 组件避让总时长
    internal var totalAvoidMs = 0L

    /**
     * Reported through getLastInactiveDuration.
     */
    internal var avoidDurationMs: Long = 0L
    /**
     * Reported through getPriority, not getActiveCount.
     */
    internal var activeCount:Int = 0
    /**
     * Length of the latest active stretch, set by accumulateActiveDuration and reported through
     * getStartNotifyTime.
     */
    internal var lastActiveDurationMs:Long = 0L
        private set

    // 组件展示总时长
    internal var totalActiveMs = 0L
        private set
    /**
     * routeCount is reported by getRecoverCount, and recoverCount by getInactiveCount.
     */
    internal var routeCount:Int = 0
    internal var recoverCount:Int = 0

    /**
     * Reported through isTimely.
     */
    internal var isSuspended = false

    internal var notifyObserver: ChannelCallback? = null
    internal var job: Job? = null
    internal var timerJob: Job? = null

    internal val isRemoving = false

    /**
     * Layered over component.extras by getExtras, winning on equal keys.
     */
    internal val extras = mutableMapOf<String, String>()

    internal var resumableState: RouteMode = RouteMode.NON_RESUMABLE

    /**
     * getConflictList, getComponentName and toString read conflictListLazy, not this field.
     */
    internal var conflictList: MutableList<String>? = null
    /**
     * Created on the first getConflictList call, so a state nothing has filled reports an empty
     * list.
     */
    private val conflictListLazy = lazy {
        mutableListOf<String>()
    }

    internal var avoidTarget: String? = null

    /**
     * Reported as getComponentCode; the avoid event logs 0 as "scene" and any other value as
     * "component".
     */
    internal var ruleLevelOverride: Int? = null

    override fun getStartNotifyTime(): Long = lastActiveDurationMs
    /**
     * 从enterTime到接收数据的时间间隔
     */
    override fun getConsumeTime(): Long = receiveTimeMillis - component.enterTime

    override fun getSceneKey(): String = component.sceneKey

    override fun getSceneName(): String? = avoidTarget

    /**
     * Joins the lazy conflict list, so ["a","b"] gives "a,b" and an empty list gives "".
     */
    override fun getComponentName(): String = getConflictList().joinToString(",")

    override fun getComponentCode(): Int? = ruleLevelOverride

    override fun getBusinessName(): String = component.businessName

    override fun getSubBusinessName(): String = component.subBusinessName

    override fun getBizName(): String = bubbleType.key

    override fun getFeatureLabel(): String = messageType.key
    /**
     * 在可见状态的累计时长
     */
    override fun getActiveDuration(): Long {
        return totalActiveMs
    }

    /**
     * inactive的次数
     */
    override fun getActiveCount(): Int {
        return inactiveCount
    }
    /**
     * 恢复的次数
     */
    override fun getInactiveCount(): Int {
        return recoverCount
    }

    /**
     * Returns routeCount, which the consume event logs as route_count.
     */
    override fun getRecoverCount(): Int {
        return routeCount
    }

    /**
     * Returns the activeCount field, which the avoid, consume and show events log as active_count.
     */
    override fun getPriority(): Int {
        return activeCount
    }
    /**
     * 单位毫秒
     * 接收数据到 ready 状态的时间
     */
    override fun getInactiveTime(): Long {
        // Before ready is stamped, readyTimeMillis is 0, so a receive stamp of 5_000 yields
        // -5_000.
        return readyTimeMillis - receiveTimeMillis
    }

    /**
     * 最近一次避让的时长
     * 单位毫秒
     */
    override fun getLastInactiveDuration(): Long {
        return avoidDurationMs
    }

    /**
     * 在不可见状态的累计时长
     * 单位毫秒
     */
    override fun getReadyTime(): Long {
        return totalAvoidMs
    }

    /**
     * Wall-clock milliseconds since the component's enterTime, read from Clock.nowMillis rather
     * than uptime.
     */
    override fun getActiveTime(): Long {
        return Clock.nowMillis() - component.enterTime
    }

    /**
     * For example, a context built at uptime 10_000 read at 12_500 gives 2_500.
     */
    override fun getLastActiveDuration(): Long {
        return SystemClock.uptimeMillis() - createdUptimeMs
    }

    override fun isTimely(): Boolean = isSuspended

    override fun getConsumeType(): ConsumeType = component.consumeType

    override fun getAnimName(): String? = null

    override fun isConsumeRepeatable(): Boolean = component.isConsumeRepeatable

    override fun getEnterTime(): Long = component.enterTime

    override fun getExtras(): Map<String, String> {
        // A new map on each call: component.extras go in first and this object's extras second, so
        // on a shared key this object's value wins.
        val map: MutableMap<String, String> = mutableMapOf()
        component.extras?.let {
            map.putAll(it)
        }
        map.putAll(extras)

        return map
    }

    /**
     *
     * 增加组件在屏幕中的停留时长
     */
    internal fun accumulateActiveDuration() {
        // For example, activeAtMillis 1_000 and now 4_000 set lastActiveDurationMs to 3_000 and
        // add 3_000 to totalActiveMs. Clearing activeAtMillis makes a second call a no-op until
        // the component is stamped active again.
        if(activeAtMillis != 0L) {
            lastActiveDurationMs = SystemClock.uptimeMillis() - activeAtMillis
            totalActiveMs += lastActiveDurationMs
            activeAtMillis = 0
        }
    }

    fun getConflictList(): List<String> {
        return conflictListLazy.value
    }

    internal fun isActive(): Boolean {
        return activeAtMillis != 0L
    }

    internal fun isInactive(): Boolean {
        return inactiveAtMillis != 0L
    }

    internal fun markInactive() {
        // Closes the active stretch first, so active time stops at the moment the component goes
        // inactive.
        accumulateActiveDuration()

        if(inactiveAtMillis == 0L) {
            inactiveCount ++
            inactiveAtMillis = SystemClock.uptimeMillis()
        }

        isActivating = false
    }

    /**
     * Every context lookup here that takes the component, except getAvoidScene, may call its
     * dismiss(), so printing has those side effects; scenes lists scene 0 and prints null when no
     * rule exists.
     */
    override fun toString(): String {
        // Building this string reads the component through several context lookups.
        // Rule levels 1 and 2 get names; any other value prints "default".
        return "Component: ${bubbleType.name}, Biz: ${component.businessName}, Sub biz: ${component.subBusinessName}, " +
                "isActive: ${isActive()}, isInactive: ${isInactive()}, " +
                "isActivating: $isActivating, " +
                "isInactivating: $isInactivating, " +
                "isDestroyed: $isDestroyed, " +
                "isRemoving: $isRemoving, " +
                "ruleLevel: ${when(context.ruleLevel) {
                    1 -> "msg_notify_interface"
                    2 -> "room"
                    else -> "default"
                }}, " +
                "scenes: ${context.getAvoidScene(component.componentType, 0)?.joinToString { it }}, " +
                "priority: ${context.getComponentPriority(component)}, " +
                "interruptable: ${context.canBeInterrupted(component)}, " +
                "blockResume: ${context.canRecoverAfterAvoid(component)}, " +
                "blockResumeDelay: ${context.getBlockResumeDelay(component)}, " +
                "interruptResume: ${context.canRecoverAfterInterrupt(component)}, " +
                "interruptResumeDelay: ${context.getInterruptResumeDelay(component)}, " +
                "maxActiveCount: ${context.getMaxActiveCount(component)}, " +
                "receiveTs: $receiveTimeMillis, " +
                "readyTs: $readyTimeMillis, " +
                "activeAtMillis: $activeAtMillis, " +
                "activeCount: $activeCount, " +
                "inactiveAtMillis: $inactiveAtMillis, " +
                "inactiveCount: $inactiveCount, " +
                "conflictList: ${getConflictList().joinToString("|", "{", "}")}, " +
                "routeCount: $routeCount, " +
                "recoverCount: $recoverCount, " +
                "notifyObserver: $notifyObserver, " +
                "job:$job"
    }
}
