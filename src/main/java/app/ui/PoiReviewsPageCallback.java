/*
 * Reports review-tab dwell time and tab entries to the landing view model. Leaving a tab adds the
 * time since enterTimeMillis to the duration and reports an exit for that tab's source. Selecting
 * a tab reports an entry tagged "slide" or "click", depending on the container's pending pages.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsContainerAssem;
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsLandingViewModel;

import java.util.LinkedList;

public final class PoiReviewsPageCallback implements TabListener2 {
    public final PoiReviewsContainerAssem container;

    public PoiReviewsPageCallback(PoiReviewsContainerAssem poiReviewsContainerAssem) {
        this.container = poiReviewsContainerAssem;
    }

    @Override
    public final void onTabLeft(Tab2 tab2) {
        PoiReviewsContainerAssem poiReviewsContainerAssem = this.container;
        // The duration adds up across visits. For example, entering at 1000 ms and leaving at 4500
        // ms adds 3500 ms.
        poiReviewsContainerAssem.getContentVM9().duration += System.currentTimeMillis() - poiReviewsContainerAssem.getContentVM9().enterTimeMillis;
        PoiReviewsLandingViewModel contentVM9 = poiReviewsContainerAssem.getContentVM9();
        // Position 0 maps to the first source name; every other position maps to the second.
        contentVM9.exitReviewsTab(AbilityRegistry.getScope(poiReviewsContainerAssem), tab2.position == 0 ? "tiktok" : "tripadvisor");
    }

    @Override
    public final void onTabSelected(Tab2 tab2) {
        PoiReviewsContainerAssem poiReviewsContainerAssem = this.container;
        // If pendingPages contains 1, the entry is tagged "slide". If it is non-empty without 1,
        // it is tagged "click". If it is empty, no entry event is sent.
        if (((LinkedList) poiReviewsContainerAssem.pendingPages).contains(1)) {
            PoiReviewsLandingViewModel contentVM9 = poiReviewsContainerAssem.getContentVM9();
            contentVM9.enterReviewsTab(AbilityRegistry.getScope(poiReviewsContainerAssem), tab2.position != 0 ? "tripadvisor" : "tiktok", "slide");
        } else if (((LinkedList) poiReviewsContainerAssem.pendingPages).size() > 0) {
            PoiReviewsLandingViewModel contentVM92 = poiReviewsContainerAssem.getContentVM9();
            contentVM92.enterReviewsTab(AbilityRegistry.getScope(poiReviewsContainerAssem), tab2.position != 0 ? "tripadvisor" : "tiktok", "click");
        }
    }

    @Override
    public final void onTabUnselected(Tab2 tab2) {
    }
}
