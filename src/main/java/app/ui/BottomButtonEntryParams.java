/*
 * Event parameters for the bottom button: it keeps the Aweme, source type and page type from the
 * constructor, reports bottom_button as trace id and video as enter-from, and supplies no extra
 * map.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class BottomButtonEntryParams implements FeedEventParams {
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
        // Reads the aid directly, so unlike the banner params this getter needs a non-null aweme
        // or it throws NullPointerException.
        return this.aweme.getAid();
    }

    @Override
    public final String getPageType() {
        return this.pageType;
    }

    /**
     * str becomes the source type and str2 the page type.
     */
    public BottomButtonEntryParams(Aweme aweme, String str, String str2) {
        this.aweme = aweme;
        this.sourceType = str;
        this.pageType = str2;
    }
}
