/*
 * Fetches and merges the voice tabs on the calling dispatcher, then switches to Main to hand the
 * tabs and the same params map to the presenter. A RuntimeException is delivered to
 * onVoiceEffectFetchFailed on Main instead, and other exceptions propagate.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealFetchVoiceEffectCoroutine(
    val component: ReadTextSpeakerPresenter,
) {
    suspend fun execute() {
        LifecycleEnhancer.beginSection("UnlockReadTextVoiceComponent@2e46.realFetchVoiceEffect$1")
        try {

            val params = LinkedHashMap<String, Any>()
            val tabList =
                TextEffectBeanMerger(component.previewApi, params).merge(component.categoryFilter)

            withContext(Dispatchers.Main) {
                component.onVoiceEffectFetched(tabList, params)
            }
        } catch (e: RuntimeException) {
            withContext(Dispatchers.Main) {
                component.onVoiceEffectFetchFailed(e)
            }
        }
        LifecycleEnhancer.endSection("UnlockReadTextVoiceComponent@2e46.realFetchVoiceEffect$1")
    }
}
