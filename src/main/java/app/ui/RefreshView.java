/*
 * Contract for a pull-to-refresh view: refresh state, progress offset, and optional refresh and
 * visibility listeners whose default setters ignore the listener.
 */
package app.ui;

public interface RefreshView {

    boolean isRefreshing();

    void setProgressViewOffset(int offset, int duration);

    void setRefreshing(boolean refreshing);

    default void setOnRefreshListener(RefreshListener8 listener) {
    }

    default void setOnVisibleListener(VisibilityListener18 listener) {
    }
}
