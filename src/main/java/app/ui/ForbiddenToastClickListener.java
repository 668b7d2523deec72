/*
 * Shows the forbidden toast text of a gift subscription permission when the view is tapped, using
 * the fragment's context after LiveUtilsKt unwraps it. The context is fetched at tap time, not
 * when the listener is built, and the permission may be null.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class ForbiddenToastClickListener implements View.OnClickListener {
    public final GetSubPrivilegeDetailResponse.Data.GiftSubscribePermission permission;
    public final AbsPrivilegeDetailBaseFragment fragment;

    public ForbiddenToastClickListener(GetSubPrivilegeDetailResponse.Data.GiftSubscribePermission giftSubscribePermission, AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment) {
        this.permission = giftSubscribePermission;
        this.fragment = absPrivilegeDetailBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        GetSubPrivilegeDetailResponse.Data.GiftSubscribePermission giftSubscribePermission = this.permission;
        // A null permission or a null toast text makes the tap do nothing; no fallback message is
        // shown.
        if (giftSubscribePermission != null) {
            String str = giftSubscribePermission.forbiddenToast;
            if (str != null) {
                ToastUtils.showToast(LiveUtilsKt.unwrapContext(this.fragment.getContext()), str);
            }
        }
    }
}
