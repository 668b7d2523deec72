/*
 * Resolves the gift monitor effect, reusing StickerMonitorHelper.savedEffect when set and
 * otherwise fetching it, caching that fetch only when shouldSave is true. A found effect is
 * downloaded and then applied on the main thread together with the runnable; with no effect the
 * runnable simply runs.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyMonitorEffectAction(
    runnable: Runnable,
    resourceId: String,
    panelName: String,
    shouldSave: Boolean,
) {
    private val runnable = runnable
    private val resourceId = resourceId
    private val panelName = panelName
    private val shouldSave = shouldSave

    suspend operator fun invoke() {
        val effect = StickerMonitorHelper.savedEffect ?: StickerMonitorHelper.fetchMonitorEffect(resourceId, panelName).also {
            if (shouldSave) {
                StickerMonitorHelper.savedEffect = it
            }
        }
        if (effect != null) {
            StickerMonitorHelper.downloadEffect(effect)
            withContext(Dispatchers.Main) {
                ApplyEffectSuspendBlock(effect, runnable)()
            }
        } else {
            runnable.run()
        }
    }
}
