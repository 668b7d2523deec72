/*
 * Callback for a feed load that ends with items, an error, or no content.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface FeedLoadCallback {

    void onSuccess(List<? extends Aweme> items, boolean isLocalRefresh);

    void onError(Exception currentException);

    void onEmpty();
}
