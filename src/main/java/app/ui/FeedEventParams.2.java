/*
 * Read-only accessors a feed event needs: the Aweme item, context, ids, page and entry info, log
 * data and an extra map.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public interface FeedEventParams {
    Aweme getAweme();

    Context getContext();

    String getEnterFrom();

    Map<String, Object> getExtra();

    String getItemId();

    String getLogPb();

    String getPageType();

    String getTraceId();
}
