/*
 * Receives chat list display updates: item count, empty and cleared states, title, subtitle,
 * current index, load-more requests and loaded items.
 */
package app.ui;

import java.util.List;

public interface ChatListView {

    void onCountChanged(int count);

    void onEmpty();

    void onClear();

    void onTitleChanged(String title);

    void onSubtitleChanged(String subtitle);

    void onIndexChanged(int index);

    void onLoadMore();

    void onItemsLoaded(List<? extends DiffItem2> items);
}
