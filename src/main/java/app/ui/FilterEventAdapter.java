/*
 * Adapts FilterEventCallbacks to the EditTopBarPresenter interface. Each of the three calls goes
 * to the wrapped callbacks with the same arguments, and the adapter adds no logic or state of its
 * own.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public final class FilterEventAdapter implements EditTopBarPresenter {
    public final FilterEventCallbacks callbacks;

    public FilterEventAdapter(FilterEventCallbacks filterEventCallbacks) {
        this.callbacks = filterEventCallbacks;
    }

    @Override // app.ui.EditTopBarPresenter
    public void onFilterChanged(boolean z, FilterBean filterBean, boolean z2, boolean z3) {
        // All four arguments pass through in their original order.
        this.callbacks.onFilterChanged(z, filterBean, z2, z3);
    }

    @Override // app.ui.EditTopBarPresenter
    public void onCancel() {
        this.callbacks.onCancel();
    }

    @Override // app.ui.EditTopBarPresenter
    public void onConfirm() {
        this.callbacks.onConfirm();
    }
}
