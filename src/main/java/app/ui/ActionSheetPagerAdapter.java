/*
 * Supplies a pager with exactly two bottom sheet action pages for one user. Each page gets the
 * same user and callback plus its own position, so the two pages differ only in that index.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.ui.SocialAvatarBottomSheetActionFragment;

/**
 * Pager adapter with two bottom sheet action pages.
 */
public final class ActionSheetPagerAdapter extends FragmentPagerAdapterBase {
    public final User user;
    public final ActionCallback16 actionCallback;

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call. Positions other than 0 and 1 throw, so this check
        // must stay in step with the count of 2 returned by getCount.
        if (position == 0 || position == 1) {
            var fragment = new SocialAvatarBottomSheetActionFragment();
            fragment.position = position;
            fragment.user = user;
            fragment.callback = actionCallback;
            return fragment;
        }
        throw new IllegalArgumentException("Invalid tab position");
    }

    @Override
    public int getCount() {
        return 2;
    }


    public ActionSheetPagerAdapter(FragmentManager fm, User user, ActionCallback16 actionCallback) {
        super(fm, 0);
        this.user = user;
        this.actionCallback = actionCallback;
    }
}
