package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.ManageTopicsCacheConfig;
import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.ManageTopicsResponse;

/**
 * Consumer that copies a fetched ManageTopicsResponse, together with the current time, into static
 * fields of TopicsGuideRepository. It does this only when the manage-topics cache setting is
 * enabled, and the whole step runs inside a trace span.
 */
public final class ManageTopicsCacheWriter<T> implements Consumer2 {
    public static final ManageTopicsCacheWriter INSTANCE = new ManageTopicsCacheWriter();

    @Override
    public final void accept(Object obj) {
        String str = "ManageTopicsContentRepository@1168.fetchNewsFeedStrength$2";
        TraceLogger.begin(str);
        ManageTopicsResponse manageTopicsResponse2 = (ManageTopicsResponse) obj;
        ManageTopicsCacheConfig.ManageTopicsCacheModel defaultModel = ManageTopicsCacheConfig.DEFAULT_MODEL;
        // The setting is looked up again on every accepted response instead of once; DEFAULT_MODEL
        // is the fallback passed to the lookup.
        ManageTopicsCacheConfig.ManageTopicsCacheModel model = (ManageTopicsCacheConfig.ManageTopicsCacheModel) SettingsManager.getInstance().getValue("manage_topics_cache_config", ManageTopicsCacheConfig.ManageTopicsCacheModel.class, defaultModel);
        // A null lookup result falls back to DEFAULT_MODEL, so enable is never read from null.
        if ((model != null ? model : defaultModel).enable) {
            TopicsGuideRepository.cachedResponse = manageTopicsResponse2;
            // The timestamp is wall-clock milliseconds and is written right after the response, so
            // both fields describe the same fetch.
            TopicsGuideRepository.cachedTime = System.currentTimeMillis();
        }
        TraceLogger.end(str);
    }
}
