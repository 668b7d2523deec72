package app.ui;

import java.util.List;

/** A list of items of type T that pages refresh and load more of; K is the key type. */
public abstract class BaseListModel<T, K> {
    public abstract List<T> getItems();

    public abstract boolean checkParams(Object... params);

    public abstract boolean isHasMore();

    public abstract void loadMoreList(Object... params);

    public abstract void refreshList(Object... params);
}
