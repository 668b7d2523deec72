/*
 * Declares the callbacks a feed host supplies: index and position lookups for Aweme items, tag
 * sets, loading and has-more state, and notifications for changes, removals, updates and resets.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Set;

public interface AdFeedCallback {
    void onItemIndexChanged(int position);

    boolean hasMore();

    Set<String> getTags(Aweme aweme);

    int getIndexOf(Aweme aweme);

    void onAwemeChanged(int index, Aweme aweme);

    void onLoadingChanged(boolean loading);

    boolean isLoading();

    int getPositionOf(Aweme aweme);

    void onAwemeRemoved(Aweme aweme);

    void clear();

    void onReset();

    boolean isAdShown(Aweme aweme);

    void onAwemeUpdated(Aweme aweme, String annotation);

    int getCount();
}
