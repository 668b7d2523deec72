/*
 * Collects the beauty panel view model's state flow, passing each value to a DispatchCollector
 * bound to the given scope and panel.
 */
package app.ui

import Y.DispatchCollector

/**
 * 观察美颜面板视图模型状态的协程任务
 */
class BeautySubItemListObserver(private val live: BeautyEffectPanel) {

    suspend fun run(scope: CoroutineScope2) {
        MethodTracer.begin(TAG)
        live.viewModel.state
            .collect(DispatchCollector(scope, live, 13))
    }

    companion object {
        private const val TAG = "LiveBeautySubItemListView@3631.observeViewModel\$1"
    }
}
