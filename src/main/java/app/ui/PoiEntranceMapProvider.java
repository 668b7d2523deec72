/*
 * Registers eight named POI entrances, each mapped to a view-model provider built with its own
 * index from 0 to 7. A single shared instance is kept in INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.IDetailPageShareVMService;

import java.util.HashMap;

public final class PoiEntranceMapProvider implements IDetailPageShareVMService {
   public static final PoiEntranceMapProvider INSTANCE = new PoiEntranceMapProvider();

   @Override
   public final HashMap<String, DetailShareVmProvider> getShareVmMapping() {
      // A new map is built on each call, so callers may change the result without affecting later
      // calls.
      HashMap<String, DetailShareVmProvider> map = new HashMap<>();
      map.put("POI_VIDEO_LIST_ENTRANCE", new PoiEntranceVmProvider(0));
      map.put("POI_LIMITED_VIDEO_LIST_ENTRANCE", new PoiEntranceVmProvider(1));
      map.put("POI_AMUSEMENT_ENTRANCE", new PoiEntranceVmProvider(2));
      map.put("POI_AI_SUMMARY_ENTRANCE", new PoiEntranceVmProvider(3));
      map.put("POI_POST_PAGE_ENTRANCE", new PoiEntranceVmProvider(4));
      map.put("POI_LIMITED_POST_PAGE_ENTRANCE", new PoiEntranceVmProvider(5));
      map.put("POI_HEADER_TOP_VIDEOS_ENTRANCE", new PoiEntranceVmProvider(6));
      map.put("POI_TOP_VIDEOS_PAGE_ENTRANCE", new PoiEntranceVmProvider(7));
      return map;
   }
}
