/*
 * Handles the view-more action on the nearby cards. It asks the hosting fragment's nearby ability
 * to refresh, plays a vibration and then asks the ability to show loading. Cancelling does
 * nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.poi.detail.nearby.IPoiDetailNearbyAbility;
import com.ss.android.ugc.aweme.poi.detail.nearby.cards.PoiNearbyCardsAssem;

public final class NearbyCardsCallback implements ViewMoreActionListener {
    public final PoiNearbyCardsAssem assem;
    public final ViewMoreSwipeLayout nearbyCardsHost;

    @Override
    public final void onAction() {
        // The ability is resolved through the fragment found from the assem. If either one is
        // missing, this step is skipped silently.
        Fragment findFragment = FragmentUtils2.findFragment(this.assem);
        if (findFragment != null) {
            IPoiDetailNearbyAbility iPoiDetailNearbyAbility = AbilityRegistry.getAbility(AbilityScope.from(findFragment, null), IPoiDetailNearbyAbility.class, null);
            if (iPoiDetailNearbyAbility != null) {
                iPoiDetailNearbyAbility.refreshNearby();
            }
        }
        // The vibration plays even when no fragment or ability was found, and it uses the swipe
        // layout's context.
        new VibratorHelper2(this.nearbyCardsHost.getContext()).playPattern(0);
        // The fragment and the ability are looked up afresh after refreshNearby, not reused.
        Fragment findFragment2 = FragmentUtils2.findFragment(this.assem);
        if (findFragment2 != null) {
            IPoiDetailNearbyAbility iPoiDetailNearbyAbility2 = AbilityRegistry.getAbility(AbilityScope.from(findFragment2, null), IPoiDetailNearbyAbility.class, null);
            if (iPoiDetailNearbyAbility2 != null) {
                iPoiDetailNearbyAbility2.showLoading();
            }
        }
    }

    @Override
    public final void onCancelled() {
    }

    public NearbyCardsCallback(PoiNearbyCardsAssem poiNearbyCardsAssem, ViewMoreSwipeLayout viewMoreSwipeLayout) {
        this.assem = poiNearbyCardsAssem;
        this.nearbyCardsHost = viewMoreSwipeLayout;
    }
}
