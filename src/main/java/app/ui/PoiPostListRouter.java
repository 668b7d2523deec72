/*
 * Handles the view-more gesture on the limited post list by opening the full post page. onViewMore
 * plays a vibration, then reads from the list's fragment the detail response, the page's detail
 * parameters, the default-keyed PoiSource and the page id. It also builds a jump token and a
 * session id, and hands all of these to PoiPostPageRouter. Cancelling does nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageFragment;
import com.ss.android.ugc.aweme.poi.detail.postcard.assem.PoiDetailLimitedPostHorizontalListAssem;

public final class PoiPostListRouter implements ViewMoreActionListener {
    public final ViewMoreSwipeLayout host;
    public final PoiDetailLimitedPostHorizontalListAssem listAssem;

    @Override
    public final void onViewMore() {
        new VibratorHelper2(this.host.getContext()).playPattern(0);
        PoiListApi.PoiDetailResponse response = PoiDetailUtils.getDetailResponse(FragmentUtils2.getFragment(this.listAssem));
        Fragment fragment = FragmentUtils2.getFragment(this.listAssem);
        SlashPageHost pageHost;
        ValueHolder27 valueHolder27;
        // Each lookup falls back to null instead of stopping, and openPostPage accepts null detail
        // params.
        if (fragment != null && (pageHost = FragmentUtils4.getPageHost(fragment)) != null) {
            valueHolder27 = pageHost.getParamsHolder();
        } else {
            valueHolder27 = null;
        }
        Fragment fragment2 = FragmentUtils2.getFragment(this.listAssem);
        SourceBinding sourceBinding;
        PoiSource poiSource;
        if (fragment2 != null && (sourceBinding = SourceRegistry.findSource(FragmentAbilityHost.findEntry(fragment2, null), "source_default_key", PoiSource.class, null)) != null) {
            poiSource = (PoiSource) sourceBinding.getSource();
        } else {
            poiSource = null;
        }
        String postPageId = PoiPostPageFragment._pnsPageId;
        Fragment fragment3 = FragmentUtils2.getFragment(this.listAssem);
        PoiDetailParams poiDetailParams = valueHolder27 != null ? (PoiDetailParams) valueHolder27.value : null;
        String jumpSourceToken = BtmTokenHelper.getJumpSourceToken("c7535.d8692", PageFinder.via(this.listAssem.powerList), null);
        PoiDetailParams detailParams;
        PoiSource extraParams;
        String sessionId;
        // The session id comes from the detail params' extraParams, and it is null if any link in
        // that chain is missing.
        if (valueHolder27 != null && (detailParams = (PoiDetailParams) valueHolder27.value) != null && (extraParams = detailParams.extraParams) != null) {
            sessionId = extraParams.getSessionId();
        } else {
            sessionId = null;
        }
        PageInfo pageInfo = PageInfoLookup.find(this.listAssem);
        // The position argument is null here.
        PoiPostPageRouter.openPostPage(fragment3, null, response, poiDetailParams, poiSource, jumpSourceToken, sessionId, pageInfo != null ? pageInfo.getPageId() : null);
    }

    @Override
    public final void onCancelled() {
    }

    /**
     * The swipe layout supplies the context for the vibration, and the list assembly supplies the
     * fragment and page lookups.
     */
    public PoiPostListRouter(ViewMoreSwipeLayout viewMoreSwipeLayout, PoiDetailLimitedPostHorizontalListAssem poiDetailLimitedPostHorizontalListAssem) {
        this.host = viewMoreSwipeLayout;
        this.listAssem = poiDetailLimitedPostHorizontalListAssem;
    }
}
