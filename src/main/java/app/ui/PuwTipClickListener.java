/*
 * Click listener that shows a toast with the R.string.puw text. It uses the context of the
 * subscription privilege detail fragment passed at construction.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class PuwTipClickListener implements View.OnClickListener {
    /**
     * Held as the abstract base type, since only its context is read.
     */
    public final AbsPrivilegeDetailBaseFragment fragment;

    public PuwTipClickListener(SubscriptionPrivilegeDetailFragment absPrivilegeDetailBaseFragment) {
        this.fragment = absPrivilegeDetailBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored. The context goes through LiveUtilsKt.unwrapContext before
        // ToastUtils shows the message.
        ToastUtils.show(LiveUtilsKt.unwrapContext(this.fragment.getContext()), ResourceUtils4.getStringResource(R.string.puw));
    }
}
