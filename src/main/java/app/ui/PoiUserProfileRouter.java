/*
 * Opens the user profile route with from_scene "1034" and the POI id from the detail context. It
 * does nothing when no Context was supplied.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

public final class PoiUserProfileRouter implements PoiUserProfileAction {

    public final Context context;

    public PoiUserProfileRouter(Context context) {
        this.context = context;
    }

    @Override
    public final void openUserProfile(ClickSource clickSource, PoiDetailContext mContext, PoiListApi.PoiDetailResponse poiDetailResponse) {
        // A null context returns before any route is built, so the click is silently dropped.
        if (this.context == null) {
            return;
        }

        SmartRoute route = SmartRouter.buildRoute(this.context, "aweme://user/profile/");
        route.withParam("from_scene", "1034");
        // clickSource and poiDetailResponse do not affect the route. A null detail context sends a
        // null from_poi_id.
        route.withParam("from_poi_id", mContext != null ? mContext.poiId : null);
        route.open();
    }
}
