/*
 * Page-change listener for the home feed that posts a start event and then a select event carrying
 * the selected tab's title.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFFeedAssem;

public final class FeedPageListener2 extends PageChangeAdapter2 {
    public final MFFeedAssem assem;

    public FeedPageListener2(MFFeedAssem assem) {
        super();
        this.assem = assem;
    }

    @Override
    public final void onPageSelected(int position) {
        EventBus2.post(new PageSelectStartEvent());
        HomeViewPagerAbility ability = this.assem.getHomeViewPagerAbility();
        String title;
        // Falls back to an empty title when the view-pager ability is missing or it has no title
        // for this position, so the select event is always posted.
        if (ability == null || (title = HomeViewPagerStateHelper.fetchTabTitle(ability, position)) == null) {
            title = "";
        }

        EventBus2.post(new PageSelectEvent(title));
    }
}
