/*
 * Callbacks a list screen receives: replace or append items, toggle loading, and report load-more
 * failure.
 */
package app.ui;

import java.util.List;

public interface DataListView<T extends CameoListItem> {
    void setItems(List<? extends T> list, boolean z);

    void appendItems(List<? extends T> list, boolean z);

    void showLoading(boolean z);

    void showLoadMoreError();
}
