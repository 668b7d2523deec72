/*
 * On click, reports a multi-account pre-check click with the fragment's trackParams and
 * checkResult, then runs the fragment's onUnknownError callback, reporting before invoking rather
 * than after.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiAccountGuideFragment;

public final class GuideTrackClickListenerPgc implements View.OnClickListener {
    public final SubPackageMultiAccountGuideFragment guideFragment;

    public GuideTrackClickListenerPgc(SubPackageMultiAccountGuideFragment fragment) {
        guideFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SubPackageMultiAccountGuideFragment frag = this.guideFragment;
        SubscriptionReporter.reportMultiAccountPreCheckClick(frag.trackParams, frag.checkResult);
        this.guideFragment.onUnknownError.invoke();
    }
}
