/*
 * Forwards each tab event from a post multi-tab assem to the IPoiDetailPostMultiTabAbility
 * registered for the assem's fragment. All three callbacks look up the fragment and the ability
 * again on every event, and do nothing when either is missing. The tab tag is passed on only when
 * it is a PostTab; any other tag, or no tag, arrives as null.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.videolist.container.IPoiDetailPostMultiTabAbility;
import com.ss.android.ugc.aweme.poi.detail.videolist.container.PoiDetailPostMultiTabAssem;

public final class PoiPostTabListener implements TabSelectListener {
    public final PoiDetailPostMultiTabAssem assem;

    public PoiPostTabListener(PoiDetailPostMultiTabAssem poiDetailPostMultiTabAssem) {
        this.assem = poiDetailPostMultiTabAssem;
    }

    @Override
    public final void onTabUnselected(TabItem tab) {
        IPoiDetailPostMultiTabAbility iPoiDetailPostMultiTabAbility;
        Fragment fragment = FragmentUtils.getFragment(this.assem);
        // The ability is resolved in the fragment's scope with no extra key, so it must be
        // registered there before tab events fire, or those events are dropped.
        if (fragment != null && (iPoiDetailPostMultiTabAbility = (IPoiDetailPostMultiTabAbility) AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), IPoiDetailPostMultiTabAbility.class, null)) != null) {
            Object obj = tab.tag;
            iPoiDetailPostMultiTabAbility.onPostTabUnselected(obj instanceof PoiListApi.PostTab ? (PoiListApi.PostTab) obj : null);
        }
    }

    @Override
    public final void onTabReselected(TabItem tab) {
        IPoiDetailPostMultiTabAbility iPoiDetailPostMultiTabAbility;
        Fragment fragment = FragmentUtils.getFragment(this.assem);
        // Uses the same lookup as onTabUnselected; only the ability method that is called differs.
        if (fragment != null && (iPoiDetailPostMultiTabAbility = (IPoiDetailPostMultiTabAbility) AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), IPoiDetailPostMultiTabAbility.class, null)) != null) {
            Object obj = tab.tag;
            iPoiDetailPostMultiTabAbility.onPostTabReselected(obj instanceof PoiListApi.PostTab ? (PoiListApi.PostTab) obj : null);
        }
    }

    @Override
    public final void onTabSelected(TabItem tab) {
        IPoiDetailPostMultiTabAbility iPoiDetailPostMultiTabAbility;
        Fragment fragment = FragmentUtils.getFragment(this.assem);
        // Like the other events, a selection is dropped without notice when getFragment returns
        // null or no ability is found.
        if (fragment != null && (iPoiDetailPostMultiTabAbility = (IPoiDetailPostMultiTabAbility) AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), IPoiDetailPostMultiTabAbility.class, null)) != null) {
            Object obj = tab.tag;
            iPoiDetailPostMultiTabAbility.onPostTabSelected(obj instanceof PoiListApi.PostTab ? (PoiListApi.PostTab) obj : null);
        }
    }
}
