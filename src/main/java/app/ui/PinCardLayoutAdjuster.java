/*
 * Page lifecycle listener that resizes the moderator pin card holder once its page has loaded;
 * onPageUpdate and onPageStart do nothing. onPageLoaded reads the holder's layout params and, when
 * they carry margins, sets their height before applying them back to the holder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioModeratorPinCardAssem;

public final class PinCardLayoutAdjuster implements PageLifecycleListener2 {
    public final PcsServiceBioModeratorPinCardAssem assem;

    public PinCardLayoutAdjuster(PcsServiceBioModeratorPinCardAssem pcsServiceBioModeratorPinCardAssem) {
        this.assem = pcsServiceBioModeratorPinCardAssem;
    }

    @Override
    public final void onPageLoaded() {
        View cardHolder = this.assem.cardHolder;
        // Stays null when the holder is missing or its params lack margins, and in that case null
        // is what gets applied below.
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        ViewGroup.LayoutParams layoutParams;
        if (cardHolder != null) {
            layoutParams = cardHolder.getLayoutParams();
        } else {
            layoutParams = null;
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // wrap content
            marginLayoutParams.height = -2;
        }
        // Same cardHolder field as above, read again as a HybridCardView for the apply call.
        HybridCardView hybridCardView = this.assem.cardHolder;
        if (hybridCardView != null) {
            ViewUtils5.applyLayoutParams(hybridCardView, marginLayoutParams);
        }
    }

    @Override
    public final void onPageUpdate() {
    }

    @Override
    public final void onPageStart() {
    }
}
