/*
 * Collects the event flow of the controller's model into an EffectEventCollector bound to the
 * controller, opening a trace section before collecting.
 */
package app.ui

import Y.EffectEventCollector

/**
 * 事件流观察器，收集模型的事件并交给控制器
 */
class ComposerFilterObserver(private val effect: ComposerFilterController) {

    /**
     * 收集模型的事件流
     */
    suspend fun run() {
        MethodTracer.begin(TAG)
        EventFlow.collect(effect.model.events, EffectEventCollector(effect, 129))
    }

    /**
     * 事件流观察器追踪标签常量
     */
    companion object {
        private const val TAG = "ComposerFilterHandler@20df.observeViewModel\$1"
    }
}
