/*
 * Handles a swipe-to-album gesture on the top-videos header. When the top-videos ability reports
 * that videos exist, it vibrates, opens the album view on the assem, and sends a "slide_to_album"
 * picture-operation event. Cancelling does nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.assem.IPoiHeaderTopVideosAbility;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.assem.PoiHeaderTopVideosAssem;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

public final class PoiTopVideosAlbumClickHandler implements ViewMoreActionListener {
    public final PoiHeaderTopVideosAssem assem;
    public final ViewMoreSwipeLayout swipeLayout;

    @Override
    public final void onCancelled() {
    }

    public PoiTopVideosAlbumClickHandler(PoiHeaderTopVideosAssem poiHeaderTopVideosAssem, ViewMoreSwipeLayout viewMoreSwipeLayout) {
        this.assem = poiHeaderTopVideosAssem;
        this.swipeLayout = viewMoreSwipeLayout;
    }

    /**
     * Resolves the ability through the assem's fragment and its ability host; without a fragment
     * both stay null and the gesture is ignored.
     */
    @Override
    public final void onSlideToAlbum() {
        Fragment findFragment = FragmentUtils2.findFragment(this.assem);
        SearchTreeEntry abilityHost = findFragment != null ? AbilityScope.getAbilityHost(findFragment, null) : null;
        IPoiHeaderTopVideosAbility iPoiHeaderTopVideosAbility = findFragment != null ? AbilityRegistry.getAbility(abilityHost, IPoiHeaderTopVideosAbility.class, null) : null;
        // Returns silently when the ability is missing or reports no top videos, so no vibration,
        // navigation or event happens.
        if (iPoiHeaderTopVideosAbility != null && iPoiHeaderTopVideosAbility.hasTopVideos()) {
            new VibratorHelper2(this.swipeLayout.getContext()).playPattern(0);
            this.assem.openAlbumMix();
            // Every reporting value is looked up null-tolerantly: a missing host, context,
            // response or enter info only turns that field into null and never stops the report.
            SlashPageHost slashPageHost = ComponentFinder.findDataSource(this.assem);
            ValueHolder27 createContext = slashPageHost != null ? slashPageHost.createContext() : null;
            PoiDetailContext poiDetailContext = createContext != null ? (PoiDetailContext) createContext.value : null;
            EventReporter14 eventReporter14 = EventReporter14.INSTANCE;
            String str = poiDetailContext != null ? poiDetailContext.poiId : null;
            PoiListApi.PoiDetailResponse poiDetailResponse = this.assem.getPoiDetailResponse();
            String collectInfo = poiDetailResponse != null ? poiDetailResponse.getCollectInfo() : null;
            PoiDetailParams poiDetailParams;
            PoiDetailParams poiDetailParams2;
            // Enter-from and enter-method both come from the context's enterInfo and are null when
            // either the context or enterInfo is absent.
            String enterFrom = (poiDetailContext == null || (poiDetailParams = poiDetailContext.enterInfo) == null) ? null : poiDetailParams.getEnterFrom();
            String enterMethod = poiDetailContext == null || (poiDetailParams2 = poiDetailContext.enterInfo) == null ? null : poiDetailParams2.getEnterMethod();
            // The event's ability host comes from the parent fragment, unlike the lookup above,
            // which uses the assem's own fragment.
            Fragment findParentFragment = MapUtils6.findParentFragment(this.assem);
            SearchTreeEntry abilityHost2 = findParentFragment != null ? AbilityScope.getAbilityHost(findParentFragment, null) : null;
            PageFinder visibilityLifecycle = PageFinder.via(this.assem);
            eventReporter14.getClass();
            EventReporter14.sendPoiPicOperation(str, collectInfo, enterFrom, enterMethod, "multi_media", "slide_to_album", abilityHost2, visibilityLifecycle);
        }
    }
}
