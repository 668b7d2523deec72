/*
 * Callback contract for opening a user profile from a POI detail click.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

public interface PoiUserProfileAction {
    void openUserProfile(ClickSource clickSource, PoiDetailContext poiDetailContext, PoiListApi.PoiDetailResponse poiDetailResponse);

}
