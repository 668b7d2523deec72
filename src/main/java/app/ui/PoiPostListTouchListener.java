/*
 * Reports "poi_detail_slide_up" when a touch on the POI detail post list ends more than 10px above
 * its down position. Down events store y in the assem's touchDownY; up events replace it with the
 * delta. On a qualifying swipe, it collects parameters from the host fragment's detail params, its
 * "poi_head_info" component data, the shared view model and the location service. Unlike the
 * video-list listener, every field goes through putIfNotNull, so missing values are left out
 * instead of written as empty strings. It never intercepts touches.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel;
import com.ss.android.ugc.aweme.poi.detail.videolist.container.PoiDetailPostListAssem;
import com.ss.android.ugc.tiktok.location_api.service.ILocationService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PoiPostListTouchListener implements RecyclerItemTouchListener {
   public final PoiDetailPostListAssem assem;

   public PoiPostListTouchListener(PoiDetailPostListAssem assem) {
      this.assem = assem;
   }

   @Override
   public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
      int action = event.getAction();
      if (action != 0) {
         if (action == 1) {
            PoiDetailPostListAssem postListAssem = this.assem;
            float y = event.getY();
            // As in the video list, a down at y=500 and an up at y=470 give -30, which reports;
            // the next down resets the field.
            postListAssem.touchDownY = y - postListAssem.touchDownY;
            // An upward drag of more than 10px is reported as a slide up
            if (postListAssem.touchDownY < -10.0F) {
               String collectInfo = null;
               PoiDetailParams params = null;
               SlashPageHost host;
               ValueHolder holder;
               Fragment fragment = FragmentUtils.findHostFragment(postListAssem);
               // Short-circuiting stops at the first null: no host fragment, no custom fragment
               // host or no context holder leaves params null.
               if (fragment != null && (host = PoiDetailResolver.asCustomFragment(fragment)) != null && (holder = host.createContext()) != null) {
                  params = (PoiDetailParams)holder.value;
               }

               Object headInfo = null;
               // The host fragment is looked up again for the head info; a missing fragment or
               // host leaves headInfo null.
               Fragment headFragment = FragmentUtils.findHostFragment(postListAssem);
               if (headFragment != null && (host = PoiDetailResolver.asCustomFragment(headFragment)) != null) {
                  headInfo = host.getComponentData(new ComponentKey("poi_head_info"));
               }

               PoiListApi.PoiDetailResponse response = null;
               // Component data of any other type is ignored, leaving response null.
               if (headInfo instanceof PoiListApi.PoiDetailResponse) {
                  response = (PoiListApi.PoiDetailResponse)headInfo;
               }

               String enterMethod;
               if (params != null) {
                  PoiEnterInfo enterInfo = params.enterInfo;
                  if (enterInfo != null) {
                     enterMethod = enterInfo.getEnterMethod();
                  } else {
                     enterMethod = null;
                  }
               } else {
                  enterMethod = null;
               }

               PoiVideoListSharedViewModel model = postListAssem.getSharedViewModel();
               // A null view model yields a null poiId, which putIfNotNull then omits.
               String poiId = model != null ? model.poiId : null;

               PoiAnchorBasicData poiInfo = params != null ? params.poiInfo : null;
               String poiCity = poiInfo != null ? poiInfo.getPoiCity() : null;
               String poiRegionCode = poiInfo != null ? poiInfo.getPoiRegionCode() : null;
               String poiInfoSource = poiInfo != null ? poiInfo.getPoiInfoSource() : null;
               String fromGroupId = poiInfo != null ? poiInfo.getFromGroupId() : null;
               PoiFeedInfo feedInfo = params != null ? params.feedInfo : null;
               // The author_id value comes from the feed info's getGroupId() result.
               String authorId = feedInfo != null ? feedInfo.getGroupId() : null;

               String poiDetailType;
               String claimedForMob;
               if (response != null) {
                  poiDetailType = response.poiTypeName();
                  claimedForMob = response.isClaimedForMob();
                  // collectInfo stays null without a response and is still passed to
                  // putCollectInfo.
                  collectInfo = response.getCollectInfo();
               } else {
                  poiDetailType = null;
                  claimedForMob = null;
               }

               Map<String, String> locationParams = ServiceManager.get().getService(ILocationService.class).getLocationParams();
               PageFinder finder = PageFinder.via(PoiLogUtils.resolvePage(postListAssem));
               HashMap<String, String> eventParams = new LinkedHashMap<>();
               // The map's order follows the calls below; group_id here comes only from poiInfo's
               // fromGroupId.
               PoiLogUtils.putIfNotNull("enter_from", "poi_detail", eventParams);
               PoiLogUtils.putIfNotNull("enter_method", enterMethod, eventParams);
               PoiLogUtils.putIfNotNull("poi_id", poiId, eventParams);
               PoiLogUtils.putIfNotNull("poi_city", poiCity, eventParams);
               PoiLogUtils.putIfNotNull("poi_region_code", poiRegionCode, eventParams);
               PoiLogUtils.putIfNotNull("poi_info_source", poiInfoSource, eventParams);
               PoiLogUtils.putIfNotNull("group_id", fromGroupId, eventParams);
               PoiLogUtils.putIfNotNull("author_id", authorId, eventParams);
               PoiLogUtils.putIfNotNull("poi_detail_type", poiDetailType, eventParams);
               PoiLogUtils.putIfNotNull("is_claimed", claimedForMob, eventParams);
               PoiLogUtils.putCollectInfo(collectInfo, eventParams);
               // Location parameters go in last and override any earlier key they share.
               eventParams.putAll(locationParams);
               PageFinderExtData extData = new PageFinderExtData(finder);
               EventReporter.report("poi_detail_slide_up", eventParams, extData);
            }
         }
      } else {
         // ACTION_DOWN (0) lands here and records the start position for the next up event;
         // actions other than down and up are ignored.
         this.assem.touchDownY = event.getY();
      }

      // Returning false leaves touch handling to the RecyclerView.
      return false;
   }

   @Override
   public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
   }

   @Override
   public final void onTouchEvent(RecyclerView view, MotionEvent event) {
   }
}
