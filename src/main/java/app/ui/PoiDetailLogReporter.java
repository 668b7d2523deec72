/*
 * Implements openUserProfile by first opening the POI address through PoiAddressActions and then
 * sending an open-navigation event through PoiEvents. The event combines the detail context's
 * current and initial entry parameters, the response's collect info, distance type and user
 * location, the click source and the search tree entry. Every value read from the context or
 * response is null-safe. When no fragment was supplied, nothing runs at all.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.model.DistanceInfo;

public final class PoiDetailLogReporter implements PoiUserProfileAction {
    /**
     * May be null, in which case openUserProfile does nothing.
     */
    public final Fragment fragment;
    /**
     * Passed unchanged into the navigation event.
     */
    public final SearchTreeEntry searchTreeEntry;

    @Override
    public final void openUserProfile(ClickSource clickSource, PoiDetailContext poiDetailContext, PoiListApi.PoiDetailResponse poiDetailResponse) {
        if (this.fragment != null) {
            // Fragment.getContext returns null when the fragment is not attached; that null is
            // handed to openAddress as is.
            Context context = this.fragment.getContext();
            // The address opens before the event is sent, and it receives the raw POI id, which
            // may be null.
            PoiAddressActions.openAddress(context, this.fragment, poiDetailResponse, null, poiDetailContext != null ? poiDetailContext.poiId : null, "poi_detail", PageFinder.via(this.fragment));
            String poiId = poiDetailContext != null ? poiDetailContext.poiId : null;
            // The event gets an empty string instead of a null POI id.
            if (poiId == null) {
                poiId = "";
            }
            String collectInfo = poiDetailResponse != null ? poiDetailResponse.getCollectInfo() : null;
            PoiDetailParams enterInfo;
            String enterFrom = (poiDetailContext == null || (enterInfo = poiDetailContext.enterInfo) == null) ? null : enterInfo.getEnterFrom();
            PoiDetailParams enterInfo2;
            String enterMethod = (poiDetailContext == null || (enterInfo2 = poiDetailContext.enterInfo) == null) ? null : enterInfo2.getEnterMethod();
            Integer distanceType;
            Integer userLocation;
            // Without a response, both distance values stay null. A response lacking DistanceInfo
            // still supplies userLocation.
            if (poiDetailResponse != null) {
                DistanceInfo distanceInfo = poiDetailResponse.getDistanceInfo();
                distanceType = distanceInfo != null ? distanceInfo.getDistanceType() : null;
                userLocation = poiDetailResponse.getUserLocation();
            } else {
                distanceType = null;
                userLocation = null;
            }
            // Click type defaults to empty. For example, POI_HEADER maps to click_button and
            // POI_BOTTOM_BAR to click_bottom_bar. Any other source, including null, stays empty,
            // because the enum is compared with ==.
            String clickType = "";
            if (clickSource == ClickSource.POI_HEADER) {
                clickType = "click_button";
            } else if (clickSource == ClickSource.POI_BOTTOM_BAR) {
                clickType = "click_bottom_bar";
            }
            String enterFrom2;
            PoiDetailParams enterInfo3;
            String enterMethod2;
            PoiDetailParams enterInfo4;
            String initialPoiFromGroupId = null;
            // Initial entry from, initial method and initial group id are each read separately; a
            // missing context or enterInfo leaves them null.
            if (poiDetailContext != null) {
                enterInfo3 = poiDetailContext.enterInfo;
                enterFrom2 = enterInfo3 != null ? enterInfo3.getInitialEnterFrom() : null;
            } else {
                enterFrom2 = null;
            }
            if (poiDetailContext != null) {
                enterInfo4 = poiDetailContext.enterInfo;
                enterMethod2 = enterInfo4 != null ? enterInfo4.getInitialEnterMethod() : null;
            } else {
                enterMethod2 = null;
            }
            if (poiDetailContext != null) {
                enterInfo = poiDetailContext.enterInfo;
                initialPoiFromGroupId = enterInfo != null ? enterInfo.getInitialPoiFromGroupId() : null;
            }
            // The current entry from and method come before the initial ones in the argument list.
            // PageFinder.via is evaluated again here for the event.
            PoiEvents.sendOpenNavigation(poiId, collectInfo, enterFrom, enterMethod, distanceType, userLocation, clickType, enterFrom2, enterMethod2, initialPoiFromGroupId, this.searchTreeEntry, PageFinder.via(this.fragment));
        }
    }

    public PoiDetailLogReporter(Fragment fragment, SearchTreeEntry searchTreeEntry) {
        this.fragment = fragment;
        this.searchTreeEntry = searchTreeEntry;
    }
}
