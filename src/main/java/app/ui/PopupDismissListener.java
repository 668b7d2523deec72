/*
 * Dismiss hook for the search popup that tells the DebounceController's callback how many result
 * items the controller holds; a null reference or cleared callback skips the report.
 */
package app.ui;

import android.widget.PopupWindow;

import java.lang.ref.Reference;
import java.util.List;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DebounceController<Object> controller;

    public PopupDismissListener(DebounceController<Object> c) {
        controller = c;
    }

    @Override
    public final void onDismiss() {
        Reference<SearchCallback<Object>> ref = controller.callbackRef;
        if (ref != null) {
            SearchCallback<Object> cb = ref.get();
            if (cb != null) {
                List<SearchResultItem<Object>> items = controller.items;
                // A null item list is reported as 0, so a reachable callback always receives a
                // count.
                cb.onResultCount(items != null ? items.size() : 0);
            }
        }
    }
}
