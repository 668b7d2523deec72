/*
 * Builds analytics payloads for album and permission screens and sends each through
 * EventReporter38.report under a fixed event name. Each method starts from an empty LinkedHashMap,
 * copies in the caller's extra entries if there are any, and writes its own fixed keys after them.
 * It then wraps the PageFinder in PageFinderExtData and reports. Numbers and booleans are sent as
 * strings.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlbumEventLogger {

  public static final int VERSION = 0;

  public static void logEligibleAuthorizeClick(
      int imageCount, boolean hasCamera, String eligibleType, PageFinder pageFinder, Map map) {
    EventReporter38 mob = EventReporter38.INSTANCE;
    // A fresh map leaves the caller's map unmodified and keeps insertion order, with the caller's
    // entries first.
    Map m = new LinkedHashMap();
    // A null or empty extra map is skipped, so callers may pass null.
    if (map != null && !map.isEmpty()) {
      m.putAll(map);
    }
    MapUtils6.put("eligible_post_image_cnt", String.valueOf(imageCount), m);
    // Booleans are encoded as "1" or "0": hasCamera true gives "1", and an imageCount of 3 gives
    // "3".
    MapUtils6.put("is_camera_available", hasCamera ? "1" : "0", m);
    MapUtils6.put("album_available_type", eligibleType, m);
    PageFinderExtData extData = new PageFinderExtData(pageFinder);
    mob.getClass();
    EventReporter38.report("ttls_album_authorize_click", m, extData);
  }

  /**
   * Builds the same payload as logEligibleAuthorizeClick but reports it under the show event name.
   */
  public static void logEligibleAuthorizeShow(
      int imageCount, boolean hasCamera, String eligibleType, PageFinder pageFinder, Map map) {
    EventReporter38 mob = EventReporter38.INSTANCE;
    Map m = new LinkedHashMap();
    if (map != null && !map.isEmpty()) {
      m.putAll(map);
    }
    MapUtils6.put("eligible_post_image_cnt", String.valueOf(imageCount), m);
    MapUtils6.put("is_camera_available", hasCamera ? "1" : "0", m);
    MapUtils6.put("album_available_type", eligibleType, m);
    PageFinderExtData extData = new PageFinderExtData(pageFinder);
    mob.getClass();
    EventReporter38.report("ttls_album_authorize_show", m, extData);
  }

  /**
   * Reports one error message under error_msg, written after the caller's entries.
   */
  public static void logSelectImageMonitor(PageFinder pageFinder, String errorMsg, Map map) {
    EventReporter38 mob = EventReporter38.INSTANCE;
    Map m = new LinkedHashMap();
    if (map != null && !map.isEmpty()) {
      m.putAll(map);
    }
    MapUtils6.put("error_msg", errorMsg, m);
    PageFinderExtData extData = new PageFinderExtData(pageFinder);
    mob.getClass();
    EventReporter38.report("ttls_album_select_image_monitor", m, extData);
  }

  public static void logAlbumTrace(PageFinder pageFinder, String step, String isFirst, Map map) {
    EventReporter38 mob = EventReporter38.INSTANCE;
    Map m = new LinkedHashMap();
    if (map != null && !map.isEmpty()) {
      m.putAll(map);
    }
    MapUtils6.put("step", step, m);
    MapUtils6.put("is_first", isFirst, m);
    PageFinderExtData extData = new PageFinderExtData(pageFinder);
    mob.getClass();
    EventReporter38.report("ttls_album_trace", m, extData);
  }

  /**
   * duration is a long and is stringified as given; this code does not convert its unit.
   */
  public static void logSelectImageShow(long duration, int imageCount, PageFinder pageFinder, Map map) {
    EventReporter38 mob = EventReporter38.INSTANCE;
    Map m = new LinkedHashMap();
    if (map != null && !map.isEmpty()) {
      m.putAll(map);
    }
    MapUtils6.put("image_cnt", String.valueOf(imageCount), m);
    MapUtils6.put("duration", String.valueOf(duration), m);
    PageFinderExtData extData = new PageFinderExtData(pageFinder);
    mob.getClass();
    EventReporter38.report("ttls_album_select_image_show", m, extData);
  }

  /**
   * Unlike the others, this method takes no extra map, so the payload holds only authorize_type.
   */
  public static void logPermissionAuthorizeResult(String authorizeType, PageFinder pageFinder) {
    EventReporter38 mob = EventReporter38.INSTANCE;
    Map m = new LinkedHashMap();
    MapUtils6.put("authorize_type", authorizeType, m);
    PageFinderExtData extData = new PageFinderExtData(pageFinder);
    mob.getClass();
    EventReporter38.report("ttls_permission_authorize_result", m, extData);
  }
}
