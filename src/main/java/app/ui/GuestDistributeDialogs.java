/*
 * Builds a distribute parent fragment and attaches the dismiss callback to it as a field. The
 * request page and three booleans go in as fragment arguments: z sets show_back_icon, z2 sets
 * use_sheet, and z3 sets is_from_ear_feedback_dialog.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.MultiGuestConnectDistributeParentFragment;

import kotlin.jvm.functions.Function0;

public final class GuestDistributeDialogs {
    public static MultiGuestConnectDistributeParentFragment createFragment(String str, Function0 function0, boolean z, boolean z2, boolean z3) {
        MultiGuestConnectDistributeParentFragment multiGuestConnectDistributeParentFragment = new MultiGuestConnectDistributeParentFragment();
        // The callback is a plain field, not a Bundle entry, so it lives only on this fragment
        // instance.
        multiGuestConnectDistributeParentFragment.dismissAction = function0;
        Bundle bundle = new Bundle();
        ViewUtils5.putString("request_page", str, bundle);
        bundle.putBoolean("show_back_icon", z);
        bundle.putBoolean("use_sheet", z2);
        bundle.putBoolean("is_from_ear_feedback_dialog", z3);
        multiGuestConnectDistributeParentFragment.setArguments(bundle);
        return multiGuestConnectDistributeParentFragment;
    }
}
