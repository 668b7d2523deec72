/*
 * No-op ContactSelectorView singleton: no view, no empty view, never refreshing, ignores status
 * changes and returns null for its enabled flow, so callers must handle null.
 */
package app.ui;

import android.view.View;

public final class EmptySearchPageView implements ContactSelectorView {
    public static final EmptySearchPageView INSTANCE = new EmptySearchPageView();

    @Override
    public final View getView() {
        return null;
    }

    @Override
    public final boolean isRefreshing() {
        return false;
    }

    @Override
    public final void onStatusChanged(ViewState7 e) {
    }

    @Override
    public final View getEmptyView() {
        return null;
    }

    @Override
    public final ValueState<Boolean> getEnabledFlow() {
        return null;
    }
}
