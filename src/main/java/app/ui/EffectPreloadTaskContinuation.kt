/*
 * Runs effect preload work as a task and finishes that task on every path. When the feature gate
 * is on, it prefetches only while the task's contextRef still returns a value. In either case,
 * once the service is found, it preloads for the main shooting scene.
 */
package app.ui

import app.feed.ClickListenerWrapper
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class EffectPreloadTaskContinuation(private val task: ClickListenerWrapper) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        if (EffectFeatureGate.isEnabled()) {
            val service = pluggableSpi(IEffectCreatorService::class.java)
            // The prefetch step depends on this check, while the scene preload below runs whether
            // or not the context is present.
            if (task.contextRef.get() != null) {
                if (service == null) {
                    // The early return skips the finishTask at the end, so the task is finished
                    // here instead.
                    task.finishTask()
                    return
                }
                service.preloadService()?.prefetch()
            } else if (service == null) {
                task.finishTask()
                return
            }
            service.preloadService()?.getPresenter()?.preloadForScene(PreloadScene5.TT_MAIN_SHOT)
        }

        task.finishTask()
    }
}
