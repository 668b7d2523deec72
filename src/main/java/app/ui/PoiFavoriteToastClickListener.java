/*
 * Handles a tap on the POI favourite toast. It first reports a click event, then opens one of
 * three pages. The event params start from the search-tree entry, taken from abilityHost or looked
 * up from anchorView, and then add the optional extra params. A cached setting picks the target:
 * at 1 or more it opens the favourite settings places tab, or the user profile when that
 * experiment is off, both carrying favoritePoiId. Below 1 it opens the nearby favourite list with
 * poiId and a token taken from anchorView.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.favorite.NearbyFavoriteMobParams;
import com.ss.android.ugc.aweme.favorite.NearbyFavoritePageParams;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PoiFavoriteToastClickListener implements View.OnClickListener {
    public final HashMap<String, String> extraParams;
    public final SearchTreeEntry abilityHost;
    public final View anchorView;
    public final PageFinder pageFinder;
    /**
     * Used only by the nearby-list route, when the cached setting is below 1.
     */
    public final String poiId;
    /**
     * Used only by the settings and profile routes, when the cached setting is 1 or more.
     */
    public final String favoritePoiId;

    public PoiFavoriteToastClickListener(HashMap<String, String> extraParams, SearchTreeEntry abilityHost, View anchorView, PageFinder pageFinder, String poiId, String favoritePoiId) {
        this.extraParams = extraParams;
        this.abilityHost = abilityHost;
        this.anchorView = anchorView;
        this.pageFinder = pageFinder;
        this.poiId = poiId;
        this.favoritePoiId = favoritePoiId;
    }

    @Override
    public final void onClick(View v) {
        PoiEvents events = PoiEvents.INSTANCE;
        HashMap<String, String> params = this.extraParams;
        SearchTreeEntry host = this.abilityHost;
        // A null abilityHost makes the entry be looked up from anchorView instead.
        SearchTreeEntry entry = host == null ? SearchTreeHelper.findEntry(this.anchorView, null) : host;
        PageFinder finder = this.pageFinder;
        events.getClass();
        BtmEventReporter reporter = BtmEventReporter.INSTANCE;
        // Search-tree params go in first, so an extra param with the same key overwrites them
        // through putAll.
        HashMap eventParams = new LinkedHashMap<>();
        SearchTreeParams.appendTo(eventParams, entry);
        // Null extras are skipped, and the event then carries only the search-tree params.
        if (params != null) {
            eventParams.putAll(params);
        }
        PageFinderSupplier supplier = new PageFinderSupplier(finder);
        reporter.getClass();
        BtmEventReporter.report("ttls_poi_favourite_toast_click", eventParams, supplier);

        // Example: a value of 0 falls through to the nearby list; a value of 1 or 2 takes the
        // settings or profile branch.
        int value = ((Number) CachedSettingHolder.SETTING.getValue()).intValue();
        if (value >= 1) {
            PoiFavouriteToast toast = PoiFavouriteToast.INSTANCE;
            View anchor = this.anchorView;
            String favoriteId = this.favoritePoiId;
            toast.getClass();
            if (FavoriteSettingExperiment.isEnabled()) {
                SmartRoute route = SmartRouter.buildRoute(anchor.getContext(), "//setting/favorite");
                route.withParam("from_scene", "1034");
                route.withParam("target_tab_name", "places");
                route.withParam("from_poi_id", favoriteId);
                route.open();
                // Returns so the profile route below is not opened as well.
                return;
            }
            SmartRoute route = SmartRouter.buildRoute(anchor.getContext(), "aweme://user/profile/");
            route.withParam("from_scene", "1034");
            route.withParam("from_poi_id", favoriteId);
            route.open();
            return;
        }
        PoiFavouriteToast toast = PoiFavouriteToast.INSTANCE;
        View anchor = this.anchorView;
        String id = this.poiId;
        toast.getClass();
        SmartRoute route = SmartRouter.buildRoute(anchor.getContext(), "//nearby/collect/list");
        route.withParam("nearby_favorite_params", new NearbyFavoritePageParams(null, FavoriteListType.NORMAL_LIST));
        route.withParam("nearby_favorite_mob", new NearbyFavoriteMobParams(id));
        // The token is built from the page found through anchorView, so the list page gets this
        // toast as its source.
        route.withParam("source_btm_token", BtmTokenHelper.createToken("c0256.d0", PageFinder.via(anchor), null));
        route.open();
    }
}
