/*
 * Interface for a feed view that handles handler messages, takes a cache replacer, toggles refresh
 * and autoplay, inserts, removes and updates items, reports its current Aweme, and exposes
 * observables for feed requests and named events.
 */
package app.ui;

import android.os.Message;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

public interface FeedView3 {
    void handleMessage(Message msg);

    void setCacheReplacer(FeedCacheReplacer replacer);

    void setRefreshing(boolean refreshing);

    void setUpdateType(FeedUpdateType type);

    void insertItems(int position, List<? extends Aweme> items);

    boolean hasItems();

    Aweme getCurrentAweme();

    void setFlags(boolean is$return, boolean isXo, boolean isPost);

    void remove(String key);

    void setAutoPlay(boolean isAutoPlay);

    void refresh();

    Observable4 observeFeed(int type, String item, String requestId, Map args);

    Observable4<Object> observeEvent(String name);

    void updateItems(long time, List items);
}
