package app.ui

import Y.EditorFlowCollector

/** Body of the component's initObserver coroutine; does nothing without a view model or flow. */
class ManagerObserverCoroutine(val scene: AsyncTasksScene) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        val flow = scene.panelViewModel()?.managerObserverFlow ?: return
        // Suspends until the flow completes or the scope is cancelled.
        flow.collect(EditorFlowCollector(scene, 15))
    }
}
