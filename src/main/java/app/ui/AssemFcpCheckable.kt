/*
 * Wraps a reused assem as an FCP node that a scheduler can query and toggle. shouldHandleSignal
 * decides whether an incoming exposure record concerns this node, and when it accepts, it
 * refreshes the active flag from the assem's own check. canRun combines that flag with a fresh
 * check and a frequency-control lookup. setState and resetState store the flag and post a
 * visibility dispatch. The active flag is the state these calls share. When a tracker config with
 * an entry for this wrapper is passed, shouldHandleSignal and canRun also write their outcomes
 * into that entry's prep state.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.trigger.AbsComponentTrigger
import com.ss.android.ugc.feed.platform.cell.trigger.DynamicComponent
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol
import com.ss.android.ugc.feed.platform.container.core.BaseContainer
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol

/**
 * The constructor's active value is only the starting point. shouldHandleSignal, setState and
 * resetState overwrite it, and canRun reads it, so canRun reflects whichever of those ran last.
 */
class AssemFcpCheckable(
    val assem: ReusedAssem<*>,
    private val protocol: FcpNodeProtocol,
    private val config: ComponentConfig4,
    val stateProvider: () -> FunnelSource<*>,
    private var active: Boolean
) : FcpNodeWrapper {
    /**
     * Exposes the protocol passed at construction, and every instance reports ASSEM as its type.
     */
    override val fcpNode: FcpNodeProtocol
        get() = protocol

    override val type: ComponentType6
        get() = ComponentType6.ASSEM

    override fun canRun(trackerConfig: ComponentConfig4?): Boolean {
        // checkAssem is evaluated on its own line before the &&. Its side effects, such as caching
        // a cell component's eligibility, therefore happen even when active is already false.
        val bizActive = assem.checkAssem()
        val alignResult = active && bizActive

        // The frequency manager is consulted only for aligned nodes. For any other node the result
        // is null, which isNotHit treats as not hit, so an inactive node is never reported as
        // frequency filtered.
        val strategyResult = if (alignResult) {
            OutreachFrequencyManager2.checkAndRecord(
                config.parentNode?.authorId,
                protocol.nodeKey(),
                config.parentNode?.logId
            )
        } else {
            null
        }
        // Example: active true, bizActive true and the manager returns a hit. Then
        // strategyFiltered is false, the filter is reported, density is traced as failed and
        // canRun returns false.
        val strategyFiltered = strategyResult.isNotHit()

        // 记录频控过滤上报
        if (!strategyFiltered) {
            OutreachFilterReporter.reportOutreachFilter(
                stateProvider,
                protocol.nodeKey(),
                strategyResult
            )
        }

        // 更新准备阶段状态
        if (trackerConfig != null) {
            // The values are written on every call that has a matching state entry, but a reason
            // is attached only when its check fails.
            val states = trackerConfig.componentStates
            val node = states?.get(this)
            if (node != null) {
                node.prepState.let { prepState ->
                    (prepState?.active as TraceCheckResult?)?.let { checkResult ->
                        checkResult.value = alignResult
                        if (!alignResult) {
                            checkResult.reason =
                                FcpTraceReason(
                                    "active check failed",
                                    mapOf(
                                        "biz_active" to bizActive,
                                        "can_apply_slot" to active
                                    )
                                )
                        }
                    }
                }
                node.prepState.let { prepState ->
                    (prepState?.density as TraceCheckResult?)?.let { checkResult ->
                        checkResult.value = strategyFiltered
                        if (!strategyFiltered) {
                            checkResult.reason = FcpTraceReason(
                                "density check failed",
                                mapOf("outreach_strategy" to strategyResult?.ruleStrategy)
                            )
                        }
                    }
                }
            }
        }
        return alignResult && strategyFiltered
    }

    override fun isDeferred(): Boolean {
        return false
    }

    /**
     * The flag changes synchronously. The visibility dispatch is handed to TaskScheduler with zero
     * delay instead of running inside this call.
     */
    override fun setState(
        newState: Boolean,
        scheduler: FcpNodeRegistry
    ) {
        active = newState
        TaskScheduler.runDelayed(0L) {
            dispatchVisibility(assem, newState)
        }
    }

    /**
     * A null signal or a container assem is accepted. A signal whose ids include this node's key
     * is accepted. Otherwise a signal with timing entries is rejected, and one with neither is
     * accepted. For example, ids of [otherKey] with empty timing is accepted. Every accepted path
     * refreshes active from checkAssem, and a rejection leaves active untouched.
     */
    override fun shouldHandleSignal(
        signal: ExposureRecord3?,
        trackerConfig: ComponentConfig4?
    ): Boolean {
        // 若是container组件，直接通过审核并设置激活状态
        val accepted = if (signal != null) {
            if (assem is BaseContainer<*> || assem is ContainerAssem) {
                active = assem.checkAssem()
                true
            } else if (signal.ids.isNonEmpty() && signal.ids?.contains(protocol.nodeKey()) == true) {
                active = assem.checkAssem()
                true
            } else if (signal.timing.isNonEmpty()) {
                false
            } else {
                active = assem.checkAssem()
                true
            }
        } else {
            active = assem.checkAssem()
            true
        }
        // 更新准备阶段状态
        if (trackerConfig != null) {
            val states = trackerConfig.componentStates
            val node = states?.get(this)
            if (node != null) {
                node.prepState.let { state ->
                    (state?.signal as TraceCheckResult?)?.let { checkResult ->
                        checkResult.value = accepted
                    }
                }
            }
            // The signal's timing is recorded as the reason only for rejections. Accepted signals
            // update the value but leave any existing reason in place.
            if (!accepted && node != null) {
                node.prepState.let { state ->
                    (state?.signal as TraceCheckResult?)?.let { checkResult ->
                        checkResult.reason =
                            FcpTraceReason(
                                "don't handle signal",
                                mapOf(
                                    "incoming_signal" to signal?.timing,
                                    "is_accepted" to false
                                )
                            )
                    }
                }
            }
        }
        return accepted
    }

    /**
     * 重置Assem组件的激活状态
     *
     * ## 操作流程
     * 1. 将 [active] 标记置为 false
     * 2. 若 [assem] 同时实现 [PriorityProtocol] 与 [StateToggle]，清除其激活标记
     * 3. 投递隐藏状态的可见性分发
     */
    override fun resetState(scheduler: FcpNodeRegistry) {
        active = false
        if (assem is PriorityProtocol<*> && assem is StateToggle) {
            assem.setActive(false)
        }
        TaskScheduler.runDelayed(0L) {
            dispatchVisibility(assem, false)
        }
    }

    /**
     * The check depends on the assem's kind. Cell trigger components use isEligible on the
     * holder's current item and cache the result under a lock on the assem. Dynamic components ask
     * their trigger's canTrigger and pass when no trigger is set. All others go through
     * AssemDispatcher.canDispatch.
     */
    private fun ReusedAssem<*>.checkAssem(): Boolean {
        return try {
            val assemCheckResult = if (this is BaseCellTriggerComponent<*>) {
                this.isEligible(this.itemHolder?.item as VideoItemParams?).apply {
                    synchronized(this@checkAssem) {
                        this@checkAssem.cachedResult = this
                    }
                }
            } else if (this is DynamicComponent) {
                val videoItemParams = this.itemHolder?.item as VideoItemParams?
                videoItemParams?.aweme?.aid
                { "check dynamic component $assem" }
                DisposableManager.checkPool()
                (this.componentTrigger.value as AbsComponentTrigger?)?.canTrigger(this.itemHolder?.item) ?: true
            } else {
                AssemDispatcher.canDispatch(this, null)
            }

            // For assems that are both PriorityProtocol and StateToggle, a passing result still
            // fails when shouldPlay is true and the assem is not active.
            if (this is PriorityProtocol<*> && this is StateToggle) {
                assemCheckResult && (!(this as PlaybackGate).shouldPlay() || this.isActive())
            } else {
                assemCheckResult
            }
        } catch (e: Exception) {
            // Any exception is reported and the check counts as passed, so a throwing assem stays
            // eligible instead of blocking the node.
            reportError(e)
            true
        }
    }
    companion object {
        /**
         * 分发 Assem 的可见性状态
         *
         * 若 [receiver] 为 null，则空操作，不执行任何分发逻辑。
         *
         * @param visibility 目标可见性状态：`true` 表示组件可见，`false` 表示组件隐藏
         */
        fun dispatchVisibility(receiver: ReusedAssem<*>?, visibility: Boolean) {
            if (receiver == null) return
            receiver.logAwemeId()
            { "dispatch visibility=$visibility, assem=$receiver" }
            DisposableManager.checkPool()
            AssemDispatcher.dispatch(receiver, visibility)
        }
    }
}
