/*
 * Returns the HomePageDataViewModel for a fragment and its host activity, and chooses which owner
 * scopes it. When the SAF feature is on and SAFHelper accepts the resolved fragment, the model is
 * scoped to that fragment. If that fragment has no activity, a fresh unshared instance is returned
 * instead. On every other path the fragment's parent chain is searched for a SceneHost, whatever
 * was found (possibly null) is bound to the activity, and the model is scoped to the activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.homepage.api.data.HomePageDataViewModel;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

public final class HomePageVmFactory {
    public static HomePageDataViewModel getViewModel(Fragment fragment, HostActivity hostActivity) {
        Fragment resolveFragment = SAFHelper.resolveFragment(fragment, hostActivity);
        if (SafFeature.isEnabled() && resolveFragment != null && SAFHelper.isSafEnabledFor(hostActivity, resolveFragment)) {
            // A fragment with no activity cannot back a ViewModelProvider, so the caller gets a
            // new instance that is not shared with anyone.
            if (resolveFragment.getActivity() == null) {
                return new HomePageDataViewModel();
            }
            return (HomePageDataViewModel) ViewModelProviders.of(resolveFragment, new HomePageViewModelFactory(0)).get(HomePageDataViewModel.class);
        }
        SceneHost sceneHost = null;
        // A null fragment skips the scene search and leaves sceneHost null.
        if (fragment != null) {
            Context context = fragment.getContext();
            Activity activityFromContext = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
            boolean z = false;
            // With SafConfig on, any SafActivity qualifies; otherwise the activity must also
            // report SAF as enabled.
            if (SafConfig.isEnabled()) {
                if (activityFromContext instanceof SafActivity) {
                    z = true;
                }
            } else {
                if ((activityFromContext instanceof SafActivity) && ((SafActivity) activityFromContext).getEnableSAF()) {
                    z = true;
                }
            }
            if (z) {
                Fragment fragment2 = fragment;
                while (true) {
                    // The search climbs from the fragment through its parents and stops at the
                    // first SceneHost, or at the top with sceneHost still null.
                    if (!(fragment2 instanceof SceneHost)) {
                        fragment2 = fragment2.getParentFragment();
                        if (fragment2 == null) {
                            break;
                        }
                    } else {
                        sceneHost = (SceneHost) fragment2;
                        break;
                    }
                }
            }
        }
        // Every non-feature path reaches this bind, including those where sceneHost is null.
        SAFHelper.bindSafHost(hostActivity, sceneHost);
        return (HomePageDataViewModel) ViewModelProviders.of(hostActivity, new HomePageViewModelFactory(1)).get(HomePageDataViewModel.class);
    }
}
