/*
 * Supplies the two pages of the merged notification pager: an activity notice page at position 0
 * and a follower inbox page at position 1. Each page gets a copy of the host fragment's arguments
 * plus values from the current merged state.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ss.android.ugc.aweme.inbox.followerv2.InboxFollowerFragmentV2;
import com.ss.android.ugc.aweme.notification.v2.MergedNotificationFragment;
import com.ss.android.ugc.aweme.notification.v2.NotificationFragmentV2;

public final class MergedTabPagerAdapter extends FragmentStateAdapter {
    public final MergedNotificationFragment fragment;

    public MergedTabPagerAdapter(MergedNotificationFragment fragment, Fragment hostFragment) {
        super(hostFragment);
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // The state is read as each page is created, so a page recreated later picks up whatever
        // state is current then.
        MergedNotificationState state = (MergedNotificationState) this.fragment.getMergedViewModel2().getState();
        switch (position) {
            case 0: {
                Fragment f = new NotificationFragmentV2();
                Bundle base = this.fragment.getArguments();
                if (base == null) base = new Bundle();
                // Copying leaves the host fragment's own arguments unchanged while page-specific
                // keys are added. Missing host arguments start from an empty bundle.
                Bundle args = new Bundle(base);

                args.putBoolean("embedded_mode", true);
                args.putInt("group", state.activityGroup);
                // Integer.MIN_VALUE means no filter type, which leaves any filter_type already
                // present in the host arguments in place.
                if (state.activityFilterType != Integer.MIN_VALUE) {
                    args.putInt("filter_type", state.activityFilterType);
                }
                f.setArguments(args);
                return f;
            }
            case 1: {
                Fragment f = new InboxFollowerFragmentV2();
                Bundle base = this.fragment.getArguments();
                if (base == null) base = new Bundle();
                Bundle args = new Bundle(base);

                if (state.followerFilterType != Integer.MIN_VALUE) {
                    args.putInt("filter_type", state.followerFilterType);
                }
                f.setArguments(args);
                return f;
            }
            default:
                // Only positions 0 and 1 are valid, matching getItemCount.
                throw new IllegalArgumentException("Invalid tab position: " + position);
        }
    }
}
