/*
 * Relays sheet metrics to the fragment's lazily obtained SheetViewModel, passing the height and
 * ratio unchanged and skipping the update when the lazy value is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.ECommerceAnchorPanelFragment;

public final class FragmentSheetMetricsBridge implements SheetMetricsListener {
    public final ECommerceAnchorPanelFragment fragment;

    public FragmentSheetMetricsBridge(ECommerceAnchorPanelFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onSheetMetricsChanged(float offset, float ratio) {
        SheetViewModel viewModel = (SheetViewModel) this.fragment.sheetViewModelLazy.getValue();
        if (viewModel != null) {
            viewModel.updateMetrics(offset, ratio);
        }
    }
}
