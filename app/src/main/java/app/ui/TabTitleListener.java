/*
 * Single-callback contract notified so a tab can rebuild its title.
 */
package app.ui;

/**
 * 个性化Tab标题监听器
 */
public interface TabTitleListener {
    void updateTitle();
}
