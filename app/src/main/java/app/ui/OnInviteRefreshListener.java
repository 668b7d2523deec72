/*
 * Callback asking its owner to refresh invite data.
 */
package app.ui;

public interface OnInviteRefreshListener {
    void onRefresh();
}
