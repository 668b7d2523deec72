/*
 * Handles a component's pending result as it arrives through a LiveData observer and updates the
 * shared ComponentPriorityMaker. A ready result is registered as pending. In mode 1 a whitelisted
 * component is turned away when the global or container limit is full; otherwise
 * PriorityTriggerTask reruns the decision. A result that isn't ready hides the component's view,
 * removes it and re-dispatches. Both branches log their outcome through DebugRecorder.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.Observer

class ComponentResultObserver<T>(
    val manager: ComponentPriorityMaker
) : Observer<PriorityProtocolData2<*>> {

    /**
     * A null result is ignored entirely.
     */
    override fun onChanged(result: PriorityProtocolData2<*>?) {
        if (result != null) {
            if (result.isPending) {
                manager.addPendingComponent(result, result.protocol.componentId)
                result.protocol.componentId?.let { id ->
                    DebugRecorder.record(
                        manager.aweme?.aid,
                        id,
                        ActionState3.PENDING,
                        DecisionStatus.SUCCEED,
                        "Pending result is ready!"
                    )
                }

                LongPressMapUtils.resetState()

                if (1 == manager.mode) {

                    val aweme = manager.aweme
                    val inWhitelist = ListUtils17.containsId(
                        ComponentIds.whitelistIds,
                        result.protocol.componentId
                    )
                    if (inWhitelist) {
                        // A limit of 0 never counts as full, and any negative limit always does.
                        // Otherwise the limit is compared with the final count: for example, a
                        // limit of 3 with 3 final components is full.
                        val globalFull = manager.globalShowLimit != 0 &&
                                (manager.globalShowLimit <= -1 || manager.finalComponents.size >= manager.globalShowLimit)
                        val currentParentContainerLimit =
                            manager.containerShowLimits[result.priorityData.parentContainerKey]
                        // A container with no entry in containerShowLimits has no limit, so only a
                        // stored value of 0 or less counts as full.
                        val containerFull = currentParentContainerLimit != null && currentParentContainerLimit <= 0

                        // The rejection is skipped when the component is already among the final
                        // components, or when its showStrategy is 1.
                        if (
                            (globalFull || containerFull) &&
                            manager.finalComponents.none { it.protocol.componentId == result.protocol.componentId } &&
                            (result.priorityData.showStrategy != 1)
                        ) {
                            // Only a full container marks it undisplayable. If just the global
                            // limit is full, isDisplayable stays true.
                            result.isDisplayable = !containerFull
                            ComponentHelper.postShowState(manager.showStateLiveData, result)
                            result.protocol.componentId?.let { id ->
                                DebugRecorder.record(
                                    manager.aweme?.aid,
                                    id,
                                    ActionState3.PENDING,
                                    DecisionStatus.FAILED,
                                    "Component in whitelist, while current state is full."
                                )
                            }
                            manager.notifyComponentStates()
                            ComponentPriorityMaker.dispatchIfReady(manager)
                            if (FeatureFlags47.isEnabled()) {
                                manager.emitFunnelEvent()
                            }
                            // Returning here keeps PriorityTriggerTask from running for a rejected
                            // component.
                            return
                        }
                    }

                    LongPressMapUtils.resetState()
                    PriorityTriggerTask(manager, aweme).run()
                }
            } else {
                // Hide the component's view on the main thread
                val view = result.protocol.view
                val reason = EventKeyFactory.ofPair("Feed", "maker", 1, null)
                // The visibility change must happen on the main thread, so off-thread calls post
                // it to the view instead.
                if (ThreadHelper.currentThread() === Looper.getMainLooper().thread) {
                    // 8 is View.GONE.
                    ViewTagBinder.setVisibilityWithTag(view, 8, reason)
                } else {
                    ViewPostHelper.post(view, Runnable {
                        ViewTagBinder.setVisibilityWithTag(view, 8, reason)
                    })
                }
                manager.removeComponent(result.priorityData.componentKey)
                result.protocol.componentId?.let { id ->
                    DebugRecorder.record(
                        manager.aweme?.aid,
                        id,
                        ActionState3.PENDING,
                        DecisionStatus.FAILED,
                        "Pending result is not ready!"
                    )
                }
                // Legacy mode dispatches at once, without looking at the other pending results.
                if (manager.isLegacyMode) {
                    ComponentPriorityMaker.dispatchIfReady(manager)
                    if (FeatureFlags47.isEnabled()) {
                        manager.emitFunnelEvent()
                    }
                } else {

                    val pendingObjectList =
                        manager.pendingComponentMap.values.filter { it.isPending }
                    // If nothing is still pending, no notification or dispatch happens.
                    if (pendingObjectList.isNotEmpty()) {
                        // When every remaining pending result is skipped, states are not notified
                        // and nothing is dispatched.
                        if (pendingObjectList.all { it.isSkipped }) {
                            return
                        }

                        manager.notifyComponentStates()
                        ComponentPriorityMaker.dispatchIfReady(manager)
                        if (FeatureFlags47.isEnabled()) {
                            manager.emitFunnelEvent()
                        }
                    }
                }
            }
        }
    }
}
