/*
 * Callback notified with a nullable Long value whenever a refresh is pushed to it.
 */
package app.ui;

public interface StickerRefreshListener {
    void onRefresh(Long l);
}
