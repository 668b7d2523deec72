/*
 * On tap, shows a toast with a fixed string resource through the fragment's unwrapped context; the
 * fragment is held only to get that context at tap time.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class InfoClickListener implements View.OnClickListener {
    public final AbsPrivilegeDetailBaseFragment fragment;

    public InfoClickListener(AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment) {
        this.fragment = absPrivilegeDetailBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        ToastUtils.showToast(LiveUtilsKt.unwrapContext(this.fragment.getContext()), DisplayUtils3.getStringResource(R.string.oem));
    }
}
