/*
 * Turns one reach configuration into tab UI tasks and drives their showing and hiding. On SHOW the
 * constructor records the notice id and mall data, then by tooltip type registers a badge task and
 * possibly a tooltip or icon task in strategies, logging a create event for each. showUiTask later
 * runs one registered task; hideUiTasks cancels uiJob and hides listed tasks, but only when a
 * notice id was recorded.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgDataTransfer
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.state.ReachCfgDataForMall
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import java.lang.ref.WeakReference

internal class ReachTask(
    override val context: CoroutineContextHolder,
    val transfer: ReachCfgDataTransfer?,
    visibility: BadgeVisibility,
    typeValue: String?,
    val customDotHost: CustomDotHost,
) : BadgeTaskEnvironment {

    override val badgeCount: Int = hashCode()

    /**
     * False when no task is registered, for example after HIDE visibility.
     */
    val isAnyUiTaskShown: Boolean
        get() = strategies.values.any { it.hasShown }

    @Volatile
    override var state: BadgeTracker = BadgeTracker.DEFAULT

    var uiJob: Job? = null

    val contextRef = WeakReference(context)
    /**
     * One task per BadgeType4 in insertion order; registering a type again replaces its task.
     */
    val strategies = LinkedHashMap<BadgeType4, AbstractTabTask>()
    var currentUiTask: AbstractTabTask? = null
    var noticeId: String? = null
    var mallData: ReachCfgDataForMall? = null
    /**
     * Holds the type registered last, so a tooltip or icon task created after the badge wins.
     */
    var currentType: BadgeType4? = null

    init {
        when (visibility) {
            BadgeVisibility.SHOW -> initShow(transfer, typeValue)
            BadgeVisibility.HIDE -> {
                noticeId = null
                mallData = null
            }
        }
    }

    override fun getTabParams(typeEnum: BadgeType4): Map<String, Any>? =
        strategies[typeEnum]?.getBadgeParams()

    private fun initShow(transfer: ReachCfgDataTransfer?, typeValue: String?) {
        noticeId = transfer?.reachCfg?.noticeId
        // Created whenever visibility is SHOW, even for a null transfer, with its first two fields
        // then null.
        mallData = ReachCfgDataForMall(
            transfer?.reachCfg?.data,
            transfer?.reachCfgData,
            false,
            false,
            false,
            null,
            null,
            System.currentTimeMillis()
        )

        // 处理 UI 任务
        val safeTransfer = transfer ?: return
        // Without reachCfgData no UI task is registered, though noticeId and mallData stay set.
        val reachData = safeTransfer.reachCfgData ?: return
        when {
            typeValue == TooltipType.BASE_BADGE.value -> {
                createUiTask(safeTransfer)
            }

            (typeValue == TooltipType.BASE_TOOLTIP.value || typeValue == TooltipType.VOUCHER_TOOLTIP.value) -> {
                // The badge task is registered only when the first entrance config has a red dot.
                DiversionResourceUtils.findFirstEntrance(reachData)?.config?.redDot?.let { createUiTask(safeTransfer) }

                // A missing showCount ends setup; only 0 or lower registers the tooltip, so a
                // count of 1 shows no tooltip.
                val showCount = reachData.showCount ?: return
                if (showCount < 1) {
                    // TAB_BADGE is present here only if the red dot check above registered it.
                    val relyOn = if (strategies[BadgeType4.TAB_BADGE] == null) null else BadgeType4.TAB_BADGE
                    strategies[BadgeType4.TAB_TOOLTIP] = ShopTabTooltipTask(
                        context = contextRef.get(),
                        customDotHost = customDotHost,
                        zone = zone(),
                        transfer = safeTransfer,
                        relyOn = relyOn,
                        environment = this
                    )
                    currentType = BadgeType4.TAB_TOOLTIP
                    sendCreateEvent(BadgeType4.TAB_TOOLTIP, safeTransfer)
                }
            }

            typeValue == TooltipType.BASE_ICON.value -> {
                val showCount = reachData.showCount
                DiversionResourceUtils.findFirstEntrance(reachData)?.config?.redDot?.let { createUiTask(safeTransfer) }
                if (showCount != null && showCount < 1) {
                    val relyOn = if (strategies[BadgeType4.TAB_BADGE] == null) null else BadgeType4.TAB_BADGE
                    strategies[BadgeType4.TAB_ICON] = IconTask2(
                        context = contextRef.get(),
                        customDotHost = customDotHost,
                        zone = zone(),
                        transfer = safeTransfer,
                        relyOn = relyOn,
                        environment = this
                    )
                    currentType = BadgeType4.TAB_ICON
                    sendCreateEvent(BadgeType4.TAB_ICON, safeTransfer)
                }
            }
        }
    }

    // 按入口类型创建 Tab 角标的 UI 任务
    fun createUiTask(transfer: ReachCfgDataTransfer) {
        // The first entrance's type picks the task; a null reachCfgData or no entrance matches
        // neither branch and registers nothing.
        val type = transfer.reachCfgData?.let { DiversionResourceUtils.findFirstEntrance(it)?.type }
        when {
            type == TooltipType.BASE_BADGE.value -> {
                strategies[BadgeType4.TAB_BADGE] = TabBadgeTask(
                    context = contextRef.get(),
                    customDotHost = customDotHost,
                    zone = zone(),
                    transfer = transfer,
                    environment = this
                )
                currentType = BadgeType4.TAB_BADGE
                sendCreateEvent(BadgeType4.TAB_BADGE, transfer)
            }

            (type == TooltipType.BASE_TOOLTIP.value || type == TooltipType.VOUCHER_TOOLTIP.value || type == TooltipType.BASE_ICON.value) -> {
                // Both branches store under TAB_BADGE, replacing any badge task registered before.
                strategies[BadgeType4.TAB_BADGE] = ReachCfgBadgeTask(
                    context = contextRef.get(),
                    customDotHost = customDotHost,
                    zone = zone(),
                    transfer = transfer,
                    environment = this
                )
                currentType = BadgeType4.TAB_BADGE
                sendCreateEvent(BadgeType4.TAB_BADGE, transfer)
            }
        }
    }

    /**
     * A null type or an unregistered type does nothing; otherwise the task is recorded as current
     * before it runs.
     */
    suspend fun showUiTask(type: BadgeType4?) {
        val curType = type ?: return
        val task = strategies[curType] ?: return
        currentUiTask = task
        LOGGER.log("ShopByteSync ReachTask===== show ui task: $task $this")
        // Passes the value runUi returns to the showUiTask overload that takes it.
        showUiTask(task.runUi())
    }

    suspend fun hideUiTasks(types: List<BadgeType4>, source: SwitchSource) {
        LOGGER.log("ShopByteSync ReachTask===== try cancel reach task $this")
        // Without a recorded notice id nothing is cancelled or hidden.
        if (noticeId == null) {
            return
        }
        LOGGER.log("ShopByteSync ReachTask===== cancel reach task $this")
        // Joining waits until the running UI job has finished before the tasks are hidden.
        uiJob?.cancelAndJoin()
        uiJob = null
        for (type in types) {
            val task = strategies[type] ?: continue
            LOGGER.log("ShopByteSync ReachTask===== hide ui task type: ${task.tabType} $task")
            task.hide(source)
        }
    }

    private fun zone(): IconZone =
        if (customDotHost.getPosition() == EntryPosition.BOTTOM_TAB.value) {
            IconZone.MALL_TAB
        } else {
            IconZone.MALL_TOP_TAB
        }

    private fun sendCreateEvent(type: BadgeType4, transfer: ReachCfgDataTransfer) {
        // Logs a successful CREATE_UI_TASK event with the type value and diversion id.
        MallBubbleTracker.sendShopTabReach(
            event = EventType14.HANDLE_RESPONSE,
            scene = IconEventKey.CREATE_UI_TASK,
            success = true,
            content = mapOf(
                Pair("type", type.value),
                Pair("diversion_id", transfer.reachCfgData?.diversionId.orEmpty())
            )
        )
    }
}
