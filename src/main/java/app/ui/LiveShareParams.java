/*
 * Event parameters for sharing from live: like LiveEntranceParams it reports source type myself
 * and null aweme, trace id, page type and extra, but lets the caller set enter-from.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class LiveShareParams implements FeedEventParams {
    public final String itemId;
    public final String enterFrom;
    public final Context context;

    @Override
    public final Map<String, Object> getExtra() {
        return null;
    }

    @Override
    public final String getSourceType() {
        return "myself";
    }

    @Override
    public final String getTraceId() {
        return null;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final String getEnterFrom() {
        // A null enterFrom falls back to during_live, giving the value LiveEntranceParams always
        // reports; an empty string is returned as is.
        String str = this.enterFrom;
        return str == null ? "during_live" : str;
    }

    @Override
    public final Aweme getAweme() {
        return null;
    }

    @Override
    public final String getItemId() {
        return this.itemId;
    }

    @Override
    public final String getPageType() {
        return null;
    }

    /**
     * Argument order differs from field order: context comes first, then str as item id and str2
     * as enter-from.
     */
    public LiveShareParams(Context context, String str, String str2) {
        this.itemId = str;
        this.enterFrom = str2;
        this.context = context;
    }
}
