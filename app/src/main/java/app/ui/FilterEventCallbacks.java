/*
 * Receives cancel, confirm and filter-change events; FilterEventAdapter forwards its calls here
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public interface FilterEventCallbacks extends ComponentMarker {
    void onCancel();

    void onConfirm();

    void onFilterChanged(boolean z, FilterBean filterBean, boolean z2, boolean z3);
}
