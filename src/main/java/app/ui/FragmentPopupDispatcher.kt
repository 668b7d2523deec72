/*
 * Routes popup show requests for a fragment through a list of interceptors, and shows, drops or
 * defers each one. dispatch shows the popup at once on any fragment that is not a
 * PoiDetailSlashFragment. For that page it registers one lifecycle observer per fragment, asks
 * decide for a BlockState and acts on it. A permanent block is only tracked. A temporary block is
 * tracked and queued in pendingTasks with the interceptors that applied, and each of those
 * interceptors gets a callback that runs consumeAndShow, which shows every queued task that no
 * recorded interceptor still applies to.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.poi.detail.container.popup.FragmentObserver
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Fragment 弹窗调度器：决策弹窗展示方式
 *
 * 仅对 [PoiDetailSlashFragment] 生效，其他 Fragment 直接展示。
 *
 * 决策流程：
 * 1. 遍历 [popupInterceptors]，收集所有匹配的拦截器（[TempInterceptor]/[ExclusiveInterceptor]）
 * 2. 有临时阻断器 → 上报阻断事件，挂起弹窗到 [pendingTasks]（记录阻断器集合），并向阻断器注册回调
 * 3. 有排他阻断器 → 上报阻断事件
 * 4. 不阻断 → 直接展示
 */
object FragmentPopupDispatcher {

    /** 弹窗展示拦截器（临时辅助 + 排他阻断） */
    val popupInterceptors = CopyOnWriteArrayList<PopupInterceptor>()

    /**
     * Tasks waiting on temporary interceptors, one list per fragment. consumeAndShow removes
     * entries once they are shown, but the fragment's key stays even after its list becomes empty.
     */
    val pendingTasks = ConcurrentHashMap<Fragment, MutableList<PendingTask>>()

    /** 已注册的 Fragment 生命周期观察者 */
    val observers = ConcurrentHashMap<Fragment, LifecycleEventObserver>()

    /**
     * 决策弹窗的展示方式
     *
     * 遍历拦截器列表：
     * - 若存在 [ExclusiveInterceptor] 且阻断，返回 [BlockState.PermanentBlocked]（排他模式，不排队）
     * - 若存在 [TempInterceptor] 且阻断，暂存后返回 [BlockState.InterceptDecision]（挂起模式，阻断器完成后回调展示）
     *   - 若同时存在 ExclusiveInterceptor 且阻断，优先返回 PermanentBlocked
     * - 两者都没有 → 返回 [BlockState.NotBlocked]
     */
    fun decide(
        fragment: Fragment,
        task: PopupElement,
        triggerInfo: TriggerInfo?,
    ): BlockState {
        // Collects every temporary interceptor that applies, in list order.
        val activeTemp = mutableListOf<TempInterceptor>()
        for (interceptor in popupInterceptors) {
            when (interceptor) {
                is ExclusiveInterceptor -> {
                    // The first exclusive interceptor that intercepts ends the loop at once, so it
                    // wins even over temporary interceptors found before it.
                    if (interceptor.intercepts(fragment)) {
                        return BlockState.PermanentBlocked(
                            blockInfo = interceptor.blockInfo(),
                        )
                    }
                }
                is TempInterceptor -> {
                    if (interceptor.shouldApply(fragment)) {
                        activeTemp.add(interceptor)
                    }
                }
            }
        }
        return if (activeTemp.isNotEmpty()) {
            // The block info comes from the last temporary interceptor that applies. For example,
            // if T1 and T2 both apply, T2's block info is reported and both are kept for the
            // pending task.
            BlockState.InterceptDecision(
                blockInfo = activeTemp.last().blockInfo(),
                interceptors = activeTemp,
            )
        } else {
            BlockState.NotBlocked
        }
    }

    /**
     * 上报弹窗触发事件并直接展示弹窗（无阻断）
     */
    fun showDirectly(
        fragment: Fragment?,
        task: PopupElement,
        triggerInfo: TriggerInfo?,
    ) {
        val popupKey = PopupKeyUtil.getPopupKey(task)
        val triggerId = triggerInfo?.triggerId
        // With no fragment, no track node is looked up and the event carries none.
        val trackNode = if (fragment != null) TrackNodeUtil.findTrackNode(fragment, null) else null
        val pageFinder = PageFinder.via(fragment)
        val params = ParamsBuilder()
        TrackParamsUtil.appendTrackNode(params, trackNode)
        ParamsUtil.putParam(params, "popup_key", popupKey)
        ParamsUtil.putParam(params, "trigger_id", triggerId)
        // The trigger event is reported before the show attempt, so it is logged even when showing
        // fails.
        PoiEventReporter.report("ttls_rd_poi_popup_triggered", params.sanitizedParams, PageFinderProvider(pageFinder))
        // A failure while showing is only logged and never rethrown to the dispatcher.
        try {
            // Without trigger info the task is shown through LJIJ with true; with trigger info it
            // goes through LJIILLIIL.
            if (triggerInfo == null) {
                PopupManager.LJIJ(task, true)
            } else {
                PopupManager.LJIILLIIL(task, triggerInfo)
            }
        } catch (e: Exception) {
            log { "show pop-up failed, reason: $e" }
        }
    }

    /**
     * 上报弹窗被拦截事件
     */
    fun trackBlocked(
        fragment: Fragment?,
        task: PopupElement,
        triggerInfo: TriggerInfo?,
        blockInfo: BlockInfo2,
    ) {
        val popupKey = PopupKeyUtil.getPopupKey(task)
        val triggerId = triggerInfo?.triggerId
        val reason = blockInfo.reason
        val trackNode = if (fragment != null) TrackNodeUtil.findTrackNode(fragment, null) else null
        val pageFinder = PageFinder.via(fragment)
        val params = ParamsBuilder()
        TrackParamsUtil.appendTrackNode(params, trackNode)
        ParamsUtil.putParam(params, "popup_key", popupKey)
        ParamsUtil.putParam(params, "trigger_id", triggerId)
        ParamsUtil.putParam(params, "block_reason", reason)
        // Sends the same parameters as the trigger event plus block_reason, under its own event
        // name; nothing is shown.
        PoiEventReporter.report("ttls_rd_poi_popup_blocked", params.sanitizedParams, PageFinderProvider(pageFinder))
    }

    /**
     * 根据阻断状态分发弹窗展示或拦截
     *
     * @param fragment 关联的页面 Fragment
     * @param task 弹窗数据
     * @param triggerInfo 触发信息（可为 null）
     */
    fun dispatch(fragment: Fragment, task: PopupElement, triggerInfo: TriggerInfo?) {
        // Other fragments skip both the observer and every interceptor.
        if (fragment !is PoiDetailSlashFragment) {
            // 仅POI页面生效
            showDirectly(fragment, task, triggerInfo)
            return
        }
        // 注册生命周期观察者
        if (!observers.containsKey(fragment)) {
            // Registered at most once per fragment, which the observers map checks.
            val observer = FragmentObserver(fragment)
            fragment.lifecycle.addObserver(observer)
            observers[fragment] = observer
        }

        when (val state = decide(fragment, task, triggerInfo)) {
            is BlockState.PermanentBlocked -> {
                // A permanent block is tracked and the task is dropped; it is neither queued nor
                // shown.
                trackBlocked(fragment, task, triggerInfo, state.blockInfo)
            }

            is BlockState.InterceptDecision -> {
                trackBlocked(fragment, task, triggerInfo, state.blockInfo)
                // 暂存任务，记录阻断器集合
                val pendingTask = PendingTask(
                    task = task,
                    triggerId = triggerInfo,
                    tempInterceptors = ArrayList(state.interceptors),
                )
                // Several blocked tasks for one fragment pile up in the same list, in arrival
                // order.
                pendingTasks.getOrPut(fragment) { mutableListOf() }
                    .add(pendingTask)
                // 向每个临时阻断器注册回调，阻断解除后尝试展示
                for (tempInterceptor in state.interceptors) {
                    // Each interceptor gets its own callback, so consumeAndShow can run several
                    // times for one task. Removing a task once it is shown keeps it from being
                    // shown again.
                    tempInterceptor.attach {
                        consumeAndShow(fragment)
                    }
                }
            }

            is BlockState.NotBlocked -> {
                showDirectly(fragment, task, triggerInfo)
            }
        }
    }

    /**
     * 消费并展示待处理弹窗
     *
     * 遍历暂存任务列表，移除已无任何阻断器的任务并展示。
     * 当所有临时阻断器都完成后，自动触发展示。
     */
    private fun consumeAndShow(fragment: Fragment) {
        val tasks = pendingTasks[fragment] ?: return
        tasks.removeAll { pendingTask ->
            val anyBlocking = pendingTask.tempInterceptors.any { it.shouldApply(fragment) }
            if (!anyBlocking) {
                log { "pop-up task: *${pendingTask}* end intercept, start show" }
                showDirectly(fragment, pendingTask.task, pendingTask.triggerId)
                true
            } else {
                false
            }
        }
        // Logs what is left for this fragment, which may be an empty list.
        log { "there are remainingPendingTasks: ${pendingTasks[fragment]}" }
    }
}
