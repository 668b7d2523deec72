/*
 * Handles layout changes in the scroll view by updating the fragment's exposure state. Each
 * callback sets exposureIndex from the second and fourth int arguments. It then refreshes the
 * exposure scanner if one exists and records the item count, in that order.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.ECommerceAnchorPanelFragment;

public final class AnchorPanelLayoutListener implements OnScrollChangeListener {
    public final ECommerceAnchorPanelFragment fragment;

    public AnchorPanelLayoutListener(ECommerceAnchorPanelFragment eCommerceAnchorPanelFragment) {
        this.fragment = eCommerceAnchorPanelFragment;
    }

    @Override
    public final void onLayoutChanged(ObservableScrollView2 observableScrollView, int i, int i2, int i3, int i4) {
        ECommerceAnchorPanelFragment eCommerceAnchorPanelFragment = fragment;
        // The difference of the two values becomes the index, for example i2 = 500 and i4 = 320
        // give an exposureIndex of 180.
        eCommerceAnchorPanelFragment.exposureIndex = i2 - i4;
        ExposeScanner exposeScanner = eCommerceAnchorPanelFragment.exposeScanner;
        if (exposeScanner != null) {
            exposeScanner.refresh();
        }
        eCommerceAnchorPanelFragment.recordItemCount();
    }
}
