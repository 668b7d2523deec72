/*
 * Resolves the POI data on a video and opens its detail page. getPoiStruct prefers the
 * search-specific struct and falls back to the raw struct only when the anchor setting allows it.
 * openPoiDetail uses that struct, the search context reached through SAFHelper, and BtmSDK to make
 * a jump-source token. It then routes to the POI detail page with ids, entry info, expand flag and
 * tracking data.
 */
package app.ui;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.PoiAnchorInfo;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.aweme.poi.PoiSubTag;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.config.SearchVideoPOIAnchorData;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class PoiRouter {
   public static final PoiRouter INSTANCE = new PoiRouter();

   public static PoiDataStruct getPoiStruct(Aweme aweme) {
      if (aweme == null) {
         return null;
      } else {
         // When no search struct exists and the lazily read setting disables the anchor, null is
         // returned even if a raw struct exists.
         return (PoiDataStruct)(aweme.getSearchPoiDataStruct() != null ? aweme.getSearchPoiDataStruct() : (((SearchVideoPOIAnchorData)PoiAnchorHolder.settingsLazy.getValue()).getShowSearchPoiAnchor() ? aweme.getRawPoiDataStruct() : null));
      }
   }

   public static void openPoiDetail(SceneHost5 sceneHost, HostActivity activity, Aweme aweme, String enterFrom, String enterMethod) {
      PoiDataStruct poi = getPoiStruct(aweme);
      SAFHelper.INSTANCE.getClass();
      ISearchContextAbility ability = SAFHelper.getAbility(activity, sceneHost);
      HashMap eventParams = new LinkedHashMap<>();
      if (ability != null) {
         BaseCardBinder<SearchContext> binder = ability.getSearchBinder();
         if (binder != null) {
            SearchContext context = binder.getContext();
            if (context != null) {
               eventParams.put("search_id", context.searchId);
            }
         }
      }

      EventTypeHolder.INSTANCE.getClass();
      EventTypeChecker.attachCommon(eventParams, false);
      BaseCardBinder<SearchContext> searchBinder;
      SearchContext searchContext;
      String trackToken;
      // The track token is read from the same search context; if any link is missing,
      // PageFinder.via receives null.
      if (ability != null && (searchBinder = ability.getSearchBinder()) != null && (searchContext = searchBinder.getContext()) != null) {
         trackToken = searchContext.trackToken;
      } else {
         trackToken = null;
      }

      BtmSDK sdk = BtmSDK.INSTANCE;
      PageFinder finder = PageFinder.via(trackToken);
      BcmParams params = new BcmParams();
      String awemeId = AwemeIdHelper.resolveAwemeId(aweme);
      String routePoiId = "";
      // Missing aweme or POI ids become empty strings, so these BTM params never hold null.
      params.put("aweme_id", awemeId == null ? "" : awemeId);
      String poiId;
      if (poi == null || (poiId = poi.getPoiId()) == null) {
         poiId = "";
      }

      params.put("poi_id", poiId);
      // The token is created before the route is built so that it can be forwarded as
      // source_btm_token.
      String sourceToken = sdk.createJumpSourceBtmToken("c78057.d14691", finder, params);
      SmartRoute route = SmartRouter.buildRoute(activity, "aweme://poi/detail");
      if (poi != null) {
         String structPoiId = poi.getPoiId();
         if (structPoiId != null) {
            routePoiId = structPoiId;
         }
      }

      // The route's poi_id uses the same empty-string fallback as the BTM params.
      route.withParam("poi_id", routePoiId);
      route.withParam("enter_from", enterFrom);
      route.withParam("enter_method", enterMethod);
      route.withParam("collect_info", poi != null ? poi.getCollectInfo() : null);
      PoiAnchorInfo videoAnchor;
      List<PoiSubTag> subTags;
      int expand;
      // expand is 1 when the anchor's first sub-tag is non-null. PoiAnchorFactory also requires
      // that sub-tag's name to be non-empty before it picks two lines, so a blank name still gives
      // expand 1 here.
      if (poi != null && (videoAnchor = poi.getVideoAnchor()) != null
            && (subTags = videoAnchor.getSubTags()) != null && ListUtils17.firstOrNull(subTags) != null) {
         expand = 1;
      } else {
         expand = 0;
      }

      route.withParam("expand", expand);
      PoiAnchorInfo trackAnchor;
      String trackInfo;
      if (poi != null && (trackAnchor = poi.getVideoAnchor()) != null) {
         trackInfo = trackAnchor.getTrackInfo();
      } else {
         trackInfo = null;
      }

      route.withParam("track_info", trackInfo);
      // group_id and from_group_id both carry the video's aid, or null when there is no video.
      route.withParam("group_id", aweme != null ? aweme.getAid() : null);
      route.withParam("from_group_id", aweme != null ? aweme.getAid() : null);
      route.withParam("source_btm_token", sourceToken);
      // open() runs last, after every parameter has been set.
      route.open();
   }
}
