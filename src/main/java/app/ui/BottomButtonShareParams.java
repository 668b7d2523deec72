/*
 * Bottom button event parameters returning the same values as BottomButtonEntryParams: trace id
 * bottom_button, enter-from video, app-wide context and a null extra map.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class BottomButtonShareParams implements FeedEventParams {
    public final Aweme aweme;
    public final String sourceType;
    public final String pageType;

    @Override
    public final String getSourceType() {
        return this.sourceType;
    }

    @Override
    public final String getTraceId() {
        return "bottom_button";
    }

    @Override
    public final Aweme getAweme() {
        return this.aweme;
    }

    @Override
    public final Context getContext() {
        return AppContextHolder.getAppContext();
    }

    @Override
    public final String getEnterFrom() {
        return "video";
    }

    @Override
    public final Map<String, Object> getExtra() {
        return null;
    }

    @Override
    public final String getItemId() {
        // No null check on aweme here, so constructing this with a null aweme makes this getter
        // throw.
        return this.aweme.getAid();
    }

    @Override
    public final String getPageType() {
        return this.pageType;
    }

    /**
     * str is the source type and str2 the page type.
     */
    public BottomButtonShareParams(Aweme aweme, String str, String str2) {
        this.aweme = aweme;
        this.sourceType = str;
        this.pageType = str2;
    }
}
