/*
 * Binds a click to a warning toast followed by a callback. The toast text comes from the subscribe
 * permission in a privilege detail response and is shown in the fragment's unwrapped context; the
 * stored callback runs after the toast.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class ForbiddenToastClickListener2 implements View.OnClickListener {
    public final AbsPrivilegeDetailBaseFragment fragment;
    public final PGCGetSubPrivilegeDetailResponse.Data data;
    public final Function0<Unit> onForbidden;

    public ForbiddenToastClickListener2(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment, PGCGetSubPrivilegeDetailResponse.Data data, PgcForbiddenCheck pgcForbiddenCheck) {
        this.fragment = subscriptionPrivilegeDetailFragment;
        this.data = data;
        // The check object is stored as a no-argument callback, so PgcForbiddenCheck has to be
        // usable as a Function0 returning Unit.
        this.onForbidden = pgcForbiddenCheck;
    }

    @Override
    public final void onClick(View view) {
        String str;
        HostContext unwrapContext = LiveUtilsKt.unwrapContext(this.fragment.getContext());
        PGCGetSubPrivilegeDetailResponse.Data.SubscribePermission subscribePermission = this.data.subscribePermission;
        // If either the subscribe permission or its toast text is missing, the text falls back to
        // an empty string, so the toast call never gets null.
        if (subscribePermission == null || (str = subscribePermission.forbiddenToast) == null) {
            str = "";
        }
        ToastUtils.showToast(unwrapContext, str);
        // Runs on every click after the toast, even when the toast text was empty.
        this.onForbidden.invoke();
    }
}
