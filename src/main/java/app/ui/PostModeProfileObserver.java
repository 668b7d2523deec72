/*
 * Observer on the post-mode profile wrapper fragment that ignores the emitted value and reads the
 * fragment's state instead. The first call sets initialized, marks the current profile view
 * transparent and refreshes the floating profile fragment. Each call may then apply a dark theme,
 * and it shows the current aweme's author when the current child is a profile view.
 */
package app.ui;

import android.app.Activity;
import android.view.ContextThemeWrapper;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel;
import com.ss.android.ugc.aweme.ui.fragment.PostModeProfileWrapperFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class PostModeProfileObserver<T> implements Observer {
    public final PostModeProfileWrapperFragment fragment;

    public PostModeProfileObserver(PostModeProfileWrapperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PostModeProfileWrapperFragment fragment = this.fragment;
        // The flag is set before the child calls, so while it stays true, later calls skip this
        // block.
        if (!fragment.initialized) {
            fragment.initialized = true;
            AmeBaseFragment fragment2 = fragment.currentFragment;
            if (fragment2 instanceof PostModeProfileView) {
                PostModeProfileView profileView = (PostModeProfileView) fragment2;
                if (profileView != null) {
                    profileView.setTransparent(Boolean.TRUE);
                }
            }

            fragment2 = this.fragment.myProfileFragment;
            if (fragment2 instanceof LegacyFloatingFragment) {
                LegacyFloatingFragment floatingFragment = (LegacyFloatingFragment) fragment2;
                if (floatingFragment != null) {
                    floatingFragment.refresh();
                }
            }
        }

        // When dark mode applies and an activity exists, the color of attribute bw under style wo
        // is resolved and passed to applyTheme with false, and then the activity itself switches
        // to style wo.
        if (PhotoModeDarkMode.shouldUseDarkMode(this.fragment.getContext(), this.fragment.pageType, true)) {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                PostModeProfileWrapperFragment profileFragment = this.fragment;
                ContextThemeWrapper themeWrapper = new ContextThemeWrapper(activity, R.style.wo);
                Integer colorVal = ThemeAttrResolver2.resolve(R.attr.bw, themeWrapper);
                // -16777216 is opaque black as an ARGB int; it is used when the attribute does not
                // resolve.
                int color = colorVal != null ? colorVal.intValue() : -16777216;
                Boolean themeFlag = ((PhotoSharedViewModel) ((DeferredValue2) profileFragment.sharedViewModelLazy).getValue()).themeFlag;
                FeedPhotoUtils.applyTheme(themeFlag, profileFragment, false, color);
                activity.setTheme(R.style.wo);
            }
        }

        AmeBaseFragment fragment2 = this.fragment.currentFragment;
        if (fragment2 instanceof PostModeProfileView) {
            PostModeProfileView profileView = (PostModeProfileView) fragment2;
            if (profileView != null) {
                PostModeProfileWrapperFragment profileFragment = this.fragment;
                Aweme aweme = ((PhotoSharedViewModel) ((DeferredValue2) profileFragment.sharedViewModelLazy).getValue()).currentAweme;
                // A null current aweme passes a null author, with false, to showAuthor.
                User author = aweme != null ? aweme.getAuthor() : null;
                profileView.showAuthor(author, false);
            }
        }
    }
}
