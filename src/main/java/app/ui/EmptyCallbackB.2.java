/*
 * Page controller whose callbacks all do nothing except bindPage. bindPage fills the page config's
 * tip text with the resource id from PrivacyTipResolver. It holds no state, so the order of
 * lifecycle calls does not matter to it.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

public final class EmptyCallbackB implements PageController2 {
    @Override
    public final void attachListener(HostActivity HostActivity) {
    }

    @Override
    public final void onPageStop() {
    }

    @Override
    public final void onPageDetach() {
    }

    @Override
    public final void onPageAttach(Context context, ViewModelStoreOwner viewModelStoreOwner) {
    }

    @Override
    public final void setSections(List<? extends ComponentSection> list) {
    }

    @Override
    public final void bindPage(PageConfig7 PageConfig7, Bundle bundle, Bundle bundle2) {
        // A null config makes bindPage a no-op, and both bundles are ignored in every case.
        if (PageConfig7 != null) {
            PrivacyTipResolver.INSTANCE.getClass();
            // The resolver's getClass call has no effect on the id. The id is wrapped in a
            // TextResource and overwrites any tip text set earlier.
            int textRes = PrivacyTipResolver.getTipTextRes();
            PageConfig7.tipText = new TextResource(textRes);
        }
    }

    @Override
    public final void onPageStart() {
    }

    @Override
    public final void onViewCreated(View view) {
    }

    @Override
    public final void onResumePage() {
    }

    @Override
    public final void onPagePause() {
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }
}
