/*
 * Callback contract that receives either a loaded feed list with its request id and a new-data
 * flag, or the exception that stopped loading.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

public interface FeedListCallback {
    void onSuccess(FeedItemList feedItemList, String requestId, boolean isNew);

    void onError(Exception exc);
}
