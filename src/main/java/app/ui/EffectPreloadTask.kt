/*
 * Fetches an effect by id and stores it on the manager, then runs the preload action with the
 * callback on the IO dispatcher, all inside one trace section.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.withContext

class EffectPreloadTask(
    private val wrapper: EffectPreloadManager,
    private val context: Context,
    private val effectId: String,
    private val params: Map<String, String>,
    private val callback: (Effect?) -> Unit,
) {
    suspend fun run() {
        TraceLogger.begin("EffectPreloadManager@9d7.preloadEffect\$1")
        val effect = try {
            EffectPreloadManager.fetchEffect(context, effectId, params)
        } catch (e: Throwable) {
            null
        }
        wrapper.effect = effect
        CoroutineDispatchers.mainDispatcher
        val ioDispatcher = IoDispatcher.dispatcher
        withContext(ioDispatcher) {
            EffectPreloadAction(callback, wrapper).run()
        }
        TraceLogger.end("EffectPreloadManager@9d7.preloadEffect\$1")
    }
}
