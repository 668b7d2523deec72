/*
 * Reports a "poi_detail_slide_up" analytics event when a touch on the POI detail video list ends
 * more than 10px above where it started. On a down event it stores the y position in the assem's
 * touchDownY. On an up event it overwrites that field with the vertical delta. If the swipe
 * qualifies, it gathers parameters from the assem's log params, shared view model, detail response
 * and the location service, then calls EventReporter. It never consumes touches.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiDetailVideoListAssem;
import com.ss.android.ugc.tiktok.location_api.service.ILocationService;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PoiDetailVideoListTouchListener implements RecyclerItemTouchListener {
   public final PoiDetailVideoListAssem assem;

   public PoiDetailVideoListTouchListener(PoiDetailVideoListAssem assem) {
      this.assem = assem;
   }

   @Override
   public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
      // Action 0 is ACTION_DOWN and 1 is ACTION_UP; move, cancel and other actions fall through
      // with no effect.
      int action = event.getAction();
      if (action != 0) {
         if (action == 1) {
            PoiDetailVideoListAssem videoListAssem = this.assem;
            float y = event.getY();
            // touchDownY is reused to hold the delta. For example, a down at y=500 and an up at
            // y=480 give -20, which passes the check; an up at 495 gives -5 and reports nothing.
            // The next down event resets the field.
            videoListAssem.touchDownY = y - videoListAssem.touchDownY;
            // An upward drag of more than 10px is reported as a slide up
            if (videoListAssem.touchDownY < -10.0F) {
               PoiListApi.PoiDetailResponse response = videoListAssem.getPoiDetailResponse();
               // LinkedHashMap keeps insertion order; optional entries whose values are null are
               // skipped rather than stored.
               HashMap<String, String> eventParams = new LinkedHashMap<>();
               eventParams.put("enter_from", "poi_detail");
               String enterMethod = ((PoiLogParams)videoListAssem.getLogParams()).getEnterMethod();
               if (enterMethod != null) {
                  eventParams.put("enter_method", enterMethod);
               }

               String poiId = videoListAssem.getSharedViewModel().poiId;
               if (poiId != null) {
                  eventParams.put("poi_id", poiId);
               }

               PoiAnchorBasicData poiContext = ((PoiLogParams)videoListAssem.getLogParams()).getPoiContext();
               if (poiContext != null) {
                  String poiCityCode = poiContext.getPoiCityCode();
                  if (poiCityCode != null) {
                     eventParams.put("poi_city", poiCityCode);
                  }

                  String poiRegionCode = poiContext.getPoiRegionCode();
                  if (poiRegionCode != null) {
                     eventParams.put("poi_region_code", poiRegionCode);
                  }

                  String poiInfoSource = poiContext.getPoiInfoSource();
                  if (poiInfoSource != null) {
                     eventParams.put("poi_info_source", poiInfoSource);
                  }

                  String fromGroupId = poiContext.getFromGroupId();
                  if (fromGroupId != null) {
                     eventParams.put("group_id", fromGroupId);
                  }
               }

               String groupId = ((PoiLogParams)videoListAssem.getLogParams()).getGroupId();
               // This overwrites any group_id set from the POI context above, using an empty
               // string when the log params have none; the key keeps its first insertion position.
               eventParams.put("group_id", groupId == null ? "" : groupId);
               String authorId = ((PoiLogParams)videoListAssem.getLogParams()).getAuthorId();
               eventParams.put("author_id", authorId != null ? authorId : "");
               if (response != null) {
                  eventParams.put("poi_detail_type", response.poiTypeName());
                  eventParams.put("is_claimed", response.isClaimedForMob());
                  PoiLogUtils.putCollectInfo(response.getCollectInfo(), eventParams);
               }

               // Location parameters are added last, so they replace any earlier entry with the
               // same key.
               eventParams.putAll(ServiceManager.get().getService(ILocationService.class).getLocationParams());
               PageFinderExtData extData = new PageFinderExtData(PageFinder.via(PoiLogUtils.resolvePage(this.assem)));
               EventReporter.report("poi_detail_slide_up", eventParams, extData);
            }
         }
      } else {
         this.assem.touchDownY = event.getY();
      }

      // Returning false leaves the gesture to the RecyclerView and its children.
      return false;
   }

   @Override
   public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
   }

   @Override
   public final void onTouchEvent(RecyclerView view, MotionEvent event) {
   }
}
