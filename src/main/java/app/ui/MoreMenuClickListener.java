/*
 * Click listener for the feed title's more menu: it first reports a "more" event with the feed's
 * homePageInfo and subscription flag, then opens SpaceFeedGuestSettingDialogFragment in the host
 * fragment's child fragment manager, handing it the feed view model.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SpaceFeedGuestSettingDialogFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import webcast.api.sub.HomePageInfo;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final SpaceFeedTitleAssem assem;
    
    public MoreMenuClickListener(SpaceFeedTitleAssem assem) {
        this.assem = assem;
    }
    
    @Override
    public final void onClick(View v) {
        // Track "more" event
        PostEventReporter tracker = this.assem.getViewModel().getTracker();
        SpaceFeedState spaceFeedState = this.assem.getFeedSource();
        // Stays null when there is no feed state; the event is still sent.
        HomePageInfo latestProduct = null;
        if (spaceFeedState != null) {
            latestProduct = spaceFeedState.homePageInfo;
        }
        boolean isSubscribed = this.assem.getViewModel().isSubscribed();
        // Tracking runs before the host lookup, so the event is reported even when no dialog can
        // be shown.
        tracker.trackEvent("more", latestProduct, isSubscribed);
        
        // Show guest setting dialog
        Fragment hostFragment = FragmentUtils2.getHostFragment(this.assem);
        // Without a host fragment or child manager, no dialog is shown.
        if (hostFragment != null) {
            FragmentManager fragmentManager = hostFragment.getChildFragmentManager();
            if (fragmentManager != null) {
                SubSpaceFeedVM vm = this.assem.getViewModel();
                SpaceFeedGuestSettingDialogFragment dialogFragment = new SpaceFeedGuestSettingDialogFragment();
                // The view model is set on a field, not passed through the arguments bundle.
                dialogFragment.viewModel = vm;
                dialogFragment.show(fragmentManager, "SpaceFeedGuestSettingDialogFragment");
            }
        }
    }
}
