/*
 * Handles a topics response inside a trace section. It casts the response, and if the cache config
 * is enabled it stores the response and a timestamp in TopicsGuideRepository. It then posts a
 * success event tagged with requestId and runs the optional callback.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.ManageTopicsCacheConfig
import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.ManageTopicsResponse

class PreferencesUpdateConsumer<T>(
    val requestId: Int,
    val callback: (() -> Unit)?,
) : Consumer2<T> {

    override fun accept(response: T) {
        TraceLogger.begin("ManageTopicsContentRepository@1168.updatePreferences$1")
        // The cast throws ClassCastException when T is not a ManageTopicsResponse.
        response as ManageTopicsResponse
        // A null setting falls back to DEFAULT_MODEL.
        val cacheConfig = SettingsManager.getInstance().getValue(
            "manage_topics_cache_config",
            ManageTopicsCacheConfig.ManageTopicsCacheModel::class.java,
            ManageTopicsCacheConfig.DEFAULT_MODEL
        ) ?: ManageTopicsCacheConfig.DEFAULT_MODEL
        if (cacheConfig.enable) {
            TopicsGuideRepository.cachedResponse = response
            TopicsGuideRepository.cachedTime = System.currentTimeMillis()
        }

        // postValue lets this run off the main thread.
        ManageTopicsBus.liveData.postValue(ManageTopicsSuccess(response, requestId))
        callback?.invoke()
        TraceLogger.end("ManageTopicsContentRepository@1168.updatePreferences$1")
    }

}
