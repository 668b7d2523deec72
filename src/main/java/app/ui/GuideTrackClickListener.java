/*
 * Click handler that first logs a multi-account pre-check click using the fragment's trackParams
 * and scene, then runs its onUnknownError callback; logging comes before the callback, the reverse
 * of the IAP listener's order.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiAccountGuideFragment;

public final class GuideTrackClickListener implements View.OnClickListener {
    public final SubPackageMultiAccountGuideFragment guideFragment;

    public GuideTrackClickListener(SubPackageMultiAccountGuideFragment fragment) {
        guideFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SubPackageMultiAccountGuideFragment frag = this.guideFragment;
        SubscriptionEventLogger.logMultiAccountPreCheckClick(frag.trackParams, frag.scene);
        this.guideFragment.onUnknownError.invoke();
    }
}
