/*
 * Handles a click by showing the forbidden-toast text from a privilege detail response and then
 * running a supplied callback. The fragment's context is unwrapped to get the activity the toast
 * is shown on, and the data and callback are fixed at construction.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class ForbiddenToastClickListener3 implements View.OnClickListener {
    public final AbsPrivilegeDetailBaseFragment fragment;
    public final GetSubPrivilegeDetailResponse.Data data;
    public final Function0<Unit> callback;

    public ForbiddenToastClickListener3(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment, GetSubPrivilegeDetailResponse.Data data, ForbiddenCheck forbiddenCheck) {
        this.fragment = subscriptionPrivilegeDetailFragment;
        this.data = data;
        this.callback = forbiddenCheck;
    }

    @Override
    public final void onClick(View view) {
        HostActivity activity = LiveUtilsKt.unwrapContext(this.fragment.getContext());
        GetSubPrivilegeDetailResponse.Data.SubscribePermission subscribePermission = this.data.subscribePermission;
        // The text falls back to the empty string when either the subscribe permission or its
        // toast text is null, so the toast call never receives null.
        String str = "";
        String str2;
        if (!(subscribePermission == null || (str2 = subscribePermission.forbiddenToast) == null)) {
            str = str2;
        }
        ToastUtils.showToast(activity, str);
        // The callback runs on every click, after the toast, even when the toast text is empty.
        this.callback.invoke();
    }
}
