/*
 * Click handler bound to a multi-account guide fragment; every click just runs the fragment's
 * onUnknownError callback, with no logging or redirect, and ignores which view was clicked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiAccountGuideFragment;

public final class GuideDismissClickListener implements View.OnClickListener {
    public final SubPackageMultiAccountGuideFragment guideFragment;

    public GuideDismissClickListener(SubPackageMultiAccountGuideFragment fragment) {
        guideFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.guideFragment.onUnknownError.invoke();
    }
}
