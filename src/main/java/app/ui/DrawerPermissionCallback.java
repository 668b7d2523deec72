/*
 * Permission callback that turns on the drawer fragment's for-you flag when permission is granted
 * and the fragment's tab type is the for-you tab, then makes the root view visible. A failure
 * leaves the flag and the view as they were.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.android.livesdk.feed.drawerfeed.DrawerFeedLiveFragmentV2;
import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;

import java.util.Map;

public final class DrawerPermissionCallback implements LivePermissionCallback2 {

    public final DrawerFeedLiveFragmentV2 fragment;

    public DrawerPermissionCallback(
            DrawerFeedLiveFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionLoaded(Boolean result,
            DetailLivePermission detailLivePermission,
            ApplyLivePermission applyLivePermission, Boolean status,
            @Nullable TryModeExperiment tryModeExperiment,
            @Nullable Map<String, String> params) {
        // Unboxing result throws NullPointerException if it is null, and TextUtils.equals gives
        // false for a null tab type. The flag is recomputed on every load, so a later denial turns
        // it off again.
        fragment.forYouEnabled = result && TextUtils.equals(fragment.tabType, "foru");
        if (fragment.forYouEnabled) {
            View view = fragment.rootView;
            if (view != null) {
                // 0 is the value of View.VISIBLE; when the flag is false the view is not hidden
                // here.
                ViewUtils5.setVisibility(0, view);
            }
        }
    }

    @Override
    public void onFailed(Throwable e) {
    }

}
