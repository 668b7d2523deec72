/*
 * Callback carrying a single no-argument refresh notification.
 */
package app.ui;

public interface EmojiRefreshListener {
    void refresh();
}
