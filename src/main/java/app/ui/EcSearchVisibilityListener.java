/*
 * Passes visibility changes to an EcSearchBaseFragment, but only while its visibleFlag is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.result.ui.EcSearchBaseFragment;

public final class EcSearchVisibilityListener implements EcVisibilityCallback {
    public final EcSearchBaseFragment fragment;

    public EcSearchVisibilityListener(EcSearchBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        EcSearchBaseFragment ecSearchBaseFragment = this.fragment;
        // With the flag off, visibility changes are dropped and never replayed.
        if (ecSearchBaseFragment.visibleFlag) {
            ecSearchBaseFragment.setFragmentVisible(visible);
        }
    }
}
