/*
 * Resets the non-personalized feed when the user switches to a tab outside the feed tab list. The
 * list is rebuilt on each switch, so its compliance-dependent entry is current.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.main.assems.mainfragment.NonPersonalizedAssem;

public final class NonPersonalizedTabListener implements FriendsTabDotProvider {
    public final NonPersonalizedAssem assem;

    public NonPersonalizedTabListener(NonPersonalizedAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onTabSwitched(String prevTag, String newTag, boolean wasReOpen, boolean wasReselected, Bundle lastTabIconUrl, String category) {
        // Example: switching to "Stem" keeps the feed, and "FRIENDS_FEED" resets it unless
        // compliance is pending.
        if (!ListUtils17.contains(FeedTabUtils.getFeedTabs(), newTag)) {
            this.assem.getNonPersonalizedVM2().resetFeed();
        }
    }
}
