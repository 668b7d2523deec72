/*
 * Feeds app bar offsets into the fragment's exposure tracking. While offsetEnabled is true, the
 * first non-zero offset is stored in sheetStateFlag as a baseline. Each later non-zero offset sets
 * exposureIndex to the baseline minus that offset. Either way, the scanner is refreshed if present
 * and the item count is recorded.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.ECommerceAnchorPanelFragment;

public final class AnchorPanelOffsetListener implements DraftItemBinder {
    public final ECommerceAnchorPanelFragment fragment;

    public AnchorPanelOffsetListener(ECommerceAnchorPanelFragment eCommerceAnchorPanelFragment) {
        this.fragment = eCommerceAnchorPanelFragment;
    }

    @Override
    public final void bindItem(AppBarChild appBarChild, int i) {
        ECommerceAnchorPanelFragment eCommerceAnchorPanelFragment = fragment;
        // A zero offset or disabled tracking does nothing, so the baseline is never zero once it
        // is set.
        if (eCommerceAnchorPanelFragment.offsetEnabled && i != 0) {
            int sheetStateFlag = eCommerceAnchorPanelFragment.sheetStateFlag;
            if (sheetStateFlag == 0) {
                eCommerceAnchorPanelFragment.sheetStateFlag = i;
            } else {
                // For example, a baseline of 800 and an offset of 650 give an exposureIndex of
                // 150.
                eCommerceAnchorPanelFragment.exposureIndex = sheetStateFlag - i;
            }
            ExposeScanner exposeScanner = eCommerceAnchorPanelFragment.exposeScanner;
            if (exposeScanner != null) {
                exposeScanner.refresh();
            }
            eCommerceAnchorPanelFragment.recordItemCount();
        }
    }
}
