/*
 * Relays sheet state transitions to the fragment's lazily obtained SheetViewModel, passing old and
 * new states unchanged and skipping the update when the lazy value is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.ECommerceAnchorPanelFragment;

public final class FragmentSheetStateBridge implements SheetStateListener2 {
    public final ECommerceAnchorPanelFragment fragment;

    public FragmentSheetStateBridge(ECommerceAnchorPanelFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onStateChanged(int oldState, int newState) {
        SheetViewModel viewModel = (SheetViewModel) this.fragment.sheetViewModelLazy.getValue();
        if (viewModel != null) {
            viewModel.updateState(oldState, newState);
        }
    }
}
