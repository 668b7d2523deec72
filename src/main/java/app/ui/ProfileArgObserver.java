/*
 * Observer for a view-type value on the profile wrapper fragment. It works out whether the author
 * in the fragment arguments is the current user. For type 1 it calls updateVisibility(true, ...).
 * For any other value it first applies the dark theme when dark mode applies, then calls
 * updateVisibility(false, ...).
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel;
import com.ss.android.ugc.aweme.ui.fragment.PostModeProfileWrapperFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.Serializable;

public final class ProfileArgObserver<T> implements Observer {
    public final PostModeProfileWrapperFragment fragment;

    public ProfileArgObserver(PostModeProfileWrapperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The emitted value must be an Integer or null; null takes the non-1 path.
        Integer viewType = (Integer) obj;
        Bundle args = fragment.getArguments();
        Serializable author = args != null ? args.getSerializable("author") : null;
        // Stays null when there are no arguments or when the author entry is missing or not a
        // User.
        Boolean currentUser = null;
        if (author instanceof User) {
            User user = (User) author;
            if (user != null) {
                currentUser = PostModeProfileWrapperFragment.isCurrentUser(user);
            }
        }

        if (viewType != null && viewType.intValue() == 1) {
            fragment.updateVisibility(true, currentUser);
        } else {
            if (PhotoModeDarkMode.shouldUseDarkMode(fragment.getContext(), fragment.pageType, true)) {
                PostModeProfileWrapperFragment profileFragment = fragment;
                // Uses style x2 and passes true to applyTheme, where PostModeProfileObserver uses
                // wo and false.
                ContextThemeWrapper themeWrapper = new ContextThemeWrapper(fragment.getActivity(), R.style.x2);
                Integer colorVal = ThemeAttrResolver2.resolve(R.attr.bw, themeWrapper);
                int color = colorVal != null ? colorVal.intValue() : -16777216;
                Boolean themeFlag = ((PhotoSharedViewModel) ((DeferredValue2) profileFragment.sharedViewModelLazy).getValue()).themeFlag;
                FeedPhotoUtils.applyTheme(themeFlag, profileFragment, true, color);

                Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    activity2.setTheme(R.style.x2);
                }
            }
            fragment.updateVisibility(false, currentUser);
        }
    }
}
