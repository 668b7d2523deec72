/*
 * Event parameters for a live entrance that carry only an item id and a caller-supplied context;
 * source type is fixed to myself and enter-from to during_live, while aweme, trace id, page type
 * and extra are always null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class LiveEntranceParams implements FeedEventParams {
    public final String itemId;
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
        return "during_live";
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
     * str is stored as the item id; unlike the bottom banner and button params, the context is
     * kept from the caller instead of the app-wide holder.
     */
    public LiveEntranceParams(String str, Context context) {
        this.itemId = str;
        this.context = context;
    }
}
