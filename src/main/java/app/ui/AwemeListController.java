/*
 * Contract for a controller over a list of Aweme items: listener attachment, removal and selection
 * by index or id, refresh, and paging queries.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeListController {
    void addListener(MessageAttachListener messageAttachListener);

    void clearItems();

    void deleteItem(String str);

    Aweme getCurrentAweme();

    long getStartIndex();

    boolean hasMore();

    boolean isLoading();

    void refresh();

    void removeItem(long j);

    void selectItem(long j, boolean z);
}
