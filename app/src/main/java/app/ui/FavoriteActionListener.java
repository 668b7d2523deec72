/*
 * Callback contract through which favorite grid items report additions, removals and moves by
 * adapter position.
 */
package app.ui;

/**
 * 收藏礼物操作监听器
 */
public interface FavoriteActionListener {
    void onItemAdded(int position);

    void onItemRemoved(int position);

    void onItemMoved(int fromPosition, int toPosition);
}
