/*
 * Immutable event parameters for a feed item's bottom button: the item, source and page type come
 * from the constructor, and every other value is fixed.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class FeedItemButtonParams implements FeedEventParams2 {

    public final Aweme aweme;
    public final String source;
    public final String pageType;

    public FeedItemButtonParams(
            Aweme aweme,
            String source,
            String pageType
    ) {
        this.aweme = aweme;
        this.source = source;
        this.pageType = pageType;
    }

    @Override
    public String getTraceId() {
        return "bottom_button";
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public Aweme getAweme() {
        return aweme;
    }

    @Override
    public @NonNull Context getContext() {
        // Always the application context, never the screen that raised the event.
        return AppContextHolder20.getAppContext();
    }

    @Override
    public String getEnterFrom() {
        return "video";
    }

    @Override
    public Map<String, Object> getExtra() {
        // No extras: returns null, not an empty map.
        return null;
    }

    @Override
    public String getItemId() {
        // Requires a non-null aweme; the id is read anew on each call.
        return aweme.getAid();
    }

    @Override
    public String getPageType() {
        return pageType;
    }
}
