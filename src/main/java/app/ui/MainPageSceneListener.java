/*
 * Scene switch listener that, on the first non-shadow switch to a scene hosted by a
 * ProductCardTag, hands the main page's primary fragment and its tag to the friends-tab view
 * model. The dispatched flag on the fragment makes this happen at most once.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.main.MainPageFragment;

import java.lang.ref.Reference;

public final class MainPageSceneListener implements SceneSwitchListener {
    public final MainPageFragment fragment;

    public MainPageSceneListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSceneSwitched(Scene scene, Scene target, boolean beShadow) {
        if (!beShadow) {
            if (SAFExtensionKt.getSafHostFromScene(target) instanceof ProductCardTag) {
                MainPageFragment mainPageFragment = this.fragment;
                // Needs an undispatched tag and a reference whose fragment is still alive.
                if (!mainPageFragment.primaryFragmentDispatched && mainPageFragment.primaryFragmentTag != null) {
                    Reference reference = mainPageFragment.primaryFragmentRef;
                    Fragment fragment = null;
                    if (reference != null) {
                        if (reference.get() != null) {
                            MainPageFragment fragment2 = this.fragment;
                            String primaryFragmentTag = fragment2.primaryFragmentTag;
                            Reference reference2 = fragment2.primaryFragmentRef;
                            if (reference2 != null) {
                                // The reference is read again here, so a fragment cleared since
                                // the check above arrives as null.
                                fragment = (Fragment) reference2.get();
                            }
                            // The fragment is marked dispatched even when no view model exists, so
                            // no later switch retries.
                            fragment2.primaryFragmentDispatched = true;
                            FriendsTabViewModel friendsTabViewModel = fragment2.friendsTabViewModel;
                            if (friendsTabViewModel != null) {
                                friendsTabViewModel.notifyFragmentChanged(fragment, primaryFragmentTag);
                            }
                        }
                    }
                }
            }
        }
    }
}
