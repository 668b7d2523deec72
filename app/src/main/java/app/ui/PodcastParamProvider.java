/*
 * Supplies podcast and text-to-speech event parameters under snake_case keys through the
 * EventParam3 contract. filteredParams returns exactly what keyParams builds, getExtraParam adds
 * nothing, and checkExtraParamKey always reports false.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PodcastParamProvider implements EventParam3 {
    public String isPodcastPreview;
    public String isTextReading;
    public String podcastRssEntryId;
    public String podcastRssFeedUrl;
    public String ttsVoiceIds;
    public String voiceFilterIds;

    @Override
    public final boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public final Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public final Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final Map<String, Object> keyParams() {
        // LinkedHashMap keeps insertion order, so consumers see the keys in this fixed sequence.
        // Fields that were never set are stored as null values rather than left out.
        Map<String, Object> result = new LinkedHashMap<>();

        result.put("is_podcast_preview", isPodcastPreview);
        result.put("podcast_rss_feed_url", podcastRssFeedUrl);
        result.put("podcast_rss_entry_id", podcastRssEntryId);
        result.put("tts_voice_ids", ttsVoiceIds);
        result.put("is_text_reading", isTextReading);
        result.put("voice_filter_ids", voiceFilterIds);

        return result;
    }
}
