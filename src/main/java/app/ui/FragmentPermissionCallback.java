/*
 * Permission callback that enables the base drawer fragment's animation flag when permission is
 * granted on the for-you tab, then shows the tip view and reports a show event for it. A failure
 * leaves the flag untouched.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment;
import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;

import java.util.Map;

public final class FragmentPermissionCallback implements LivePermissionCallback2 {

    public final BaseDrawerFeedLiveFragment fragment;

    public FragmentPermissionCallback(
            BaseDrawerFeedLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionLoaded(Boolean result,
            DetailLivePermission detailLivePermission,
            ApplyLivePermission applyLivePermission, Boolean status,
            @Nullable TryModeExperiment tryModeExperiment,
            @Nullable Map<String, String> params) {
        // A null result throws NullPointerException on unboxing; the flag is recomputed on each
        // load, so a denial clears it.
        fragment.animationEnabled = result
                && TextUtils.equals(fragment.tabInfo.key, "foru");
        if (fragment.animationEnabled) {
            View tipView = fragment.tipView;
            // The show event is reported only when a tip view exists, so a fragment without one
            // reports nothing.
            if (tipView != null) {
                ViewUtils5.setVisibility(0, tipView);
                fragment.reportTakeButtonEvent("show");
            }
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
    }
}
