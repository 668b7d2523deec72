/*
 * An inbox listener that ignores attach, detach, data, touch, scroll, layout, loading, refresh,
 * visibility and event callbacks.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.json.JSONObject;

public final class NoOpInboxListener implements InboxListener {
    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onInit() {
    }

    /**
     * Ignores the position and the scroll-out flag.
     */
    @Override
    public void onPositionChanged(int oldPosition, boolean scrolledOut) {
    }

    @Override
    public void onTouchEvent(MotionEvent ev) {
    }

    @Override
    public void onDataReady() {
    }

    @Override
    public void onLoadingChanged(boolean isShow) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    /**
     * Drops data change events.
     */
    @Override
    public void onDataChanged(InboxEvent2 event) {
    }

    @Override
    public void onRefreshChanged(boolean isRefreshing) {
    }

    @Override
    public void onBindView() {
    }

    /**
     * The item list is neither read nor kept.
     */
    @Override
    public void onItemsChanged(List<? extends DiffItem2> items) {
    }

    /**
     * Reports not loading even after onLoadingChanged(true), because no state is stored.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void onLayoutChanged(int orientation, RecyclerView.LayoutManager manager) {
    }

    /**
     * Drops the event name and its JSON payload.
     */
    @Override
    public void onEvent(String event, JSONObject data) {
    }
}
