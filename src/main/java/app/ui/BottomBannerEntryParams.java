/*
 * Bundles event parameters for a bottom banner entry. It stores the Aweme, source type, page type
 * and banner given to the constructor and answers the FeedEventParams getters from them, with
 * fixed trace id bottom_banner and enter-from video. Context always comes from the app-wide
 * holder, not from the caller.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.commercialize.promote.model.BottomBanner;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Pair;

public final class BottomBannerEntryParams implements FeedEventParams {
    public final Aweme aweme;
    public final String sourceType;
    public final String pageType;
    public final BottomBanner banner;

    @Override
    public final String getSourceType() {
        return this.sourceType;
    }

    @Override
    public final String getTraceId() {
        return "bottom_banner";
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
        // Builds a one-entry map under entrance_info holding the banner's key; with no banner the
        // value is null rather than the entry being left out.
        BottomBanner bottomBanner = this.banner;
        String key = bottomBanner != null ? bottomBanner.getKey() : null;
        return MapUtils.mapOf(new Pair<>("entrance_info", key));
    }

    @Override
    public final String getItemId() {
        // Returns the aid of the stored Aweme, or null when none was given, so a null aweme is
        // allowed here.
        Aweme currentAweme = this.aweme;
        if (currentAweme != null) {
            return currentAweme.getAid();
        }
        return null;
    }

    @Override
    public final String getPageType() {
        return this.pageType;
    }

    /**
     * str is the source type and str2 the page type; every getter either null-checks or just
     * returns these, so any of the four may be null.
     */
    public BottomBannerEntryParams(Aweme aweme, String str, String str2, BottomBanner bottomBanner) {
        this.aweme = aweme;
        this.sourceType = str;
        this.pageType = str2;
        this.banner = bottomBanner;
    }
}
