package app.ui;

import android.text.SpannableString;

import com.ss.android.ugc.aweme.aikit.api.common.AIResourceService;

import java.util.List;
import java.util.Map;

/**
 * Singleton AIResourceService stub: labels and texts come back empty, resource urls null,
 * highlight text an empty SpannableString, and prefetch and usage reports do nothing. All
 * arguments are ignored.
 */
public final class NoOpAiResourceService implements AIResourceService {
    public static final NoOpAiResourceService INSTANCE = new NoOpAiResourceService();
    @Override
    public final String getLabel(String key) {
        return "";
    }

    @Override
    public final String getText(BusinessKey businessKey, int stringResId, Object... args) {
        // An empty string rather than null, so CameoAiTextProvider gives the same result as when
        // the service is missing.
        return "";
    }

    @Override
    public final void prefetchResources(List<String> urls) {
    }

    @Override
    public final String getResourceUrl(GeckoResourceKey key) {
        // Unlike the text getters, this returns null, so callers must check it.
        return null;
    }

    @Override
    public final SpannableString buildHighlightText(String text, List keywords) {
        return new SpannableString("");
    }

    @Override
    public final void reportUsage(AIConfigKey key, Map eventData) {
    }
}
