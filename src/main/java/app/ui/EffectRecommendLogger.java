/*
 * Builds parameter maps for effect recommendation events and sends them through EventTracker6.
 * Each report method assembles its own map of fields, and reportEvent copies every entry into an
 * EventParams7 before tracking it under the event name. buildEditParams supplies the shared
 * editing context that reportScrollWheelFadeOut merges into its own fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class EffectRecommendLogger {

   // === Reporting utilities ===

   public static final <T> void reportEvent(String eventName, Map<String, ? extends T> values) {
      List handlers = EventTracker6.handlers;
      EventParams7 eventParams = new EventParams7();

      // An empty map still sends the event, with no parameters.
      for (Map.Entry<String, ? extends T> entry : values.entrySet()) {
         String key = entry.getKey();
         // EventParams7.put takes the value first and the key second.
         eventParams.put(entry.getValue(), key);
      }

      Params params = eventParams.params;
      EventTracker6.track(eventName, params);
   }

   /**
    * A null shoot way becomes an empty string, enter_from is always video_edit_page, and the other
    * fields come from the model and PublishEditHelper3.
    */
   public static final Map<String, String> buildEditParams(VideoPublishEditModel model) {
      return MapUtilsKt.mapOfPairs(
              new Pair("shoot_way", model.mShootWay != null ? model.mShootWay : ""),
              new Pair("creation_id", model.getCreationId()),
              new Pair("content_source", PublishEditHelper3.getContentSourceType(model)),
              new Pair("enter_from", "video_edit_page"),
              new Pair("shoot_tab_name", PublishEditHelper3.getShootModeName(model)),
              new Pair("content_type", PublishEditHelper3.getContentTypeStr(model)));
   }

   // === Event behaviors ===

   public static final void reportHitCache(String effectId, String fromCache) {
      reportEvent("edit_recommend_effect_hit_cache_info",
              MapUtilsKt.mapOfPairs(
                      new Pair("effect_id", effectId),
                      new Pair("from_cache", fromCache)));
   }

   /**
    * Sends the duration as an int next to the string status code.
    */
   public static final void reportRequest(int durationMs, String statusCode) {
      reportEvent("edit_recommend_effect_request_info",
              MapUtilsKt.mutableMapOf(
                      new Pair("duration", durationMs),
                      new Pair("status_code", statusCode)));
   }

   /**
    * Built as a mutable map so the optional duration can be added afterwards.
    */
   public static final void reportApplyInfo(String effectId, String errorMsg, int position, int statusCode, Integer durationMs) {
      Map map = MapUtilsKt.mutableMapOf(
              new Pair("effect_id", effectId),
              new Pair("impr_position", position),
              new Pair("error_msg", errorMsg),
              new Pair("status_code", statusCode));

      // The duration key appears only when a duration is given, and it is named durationMs, unlike
      // the duration key in reportRequest.
      if (durationMs != null) {
         map.put("durationMs", durationMs);
      }

      reportEvent("edit_recommend_effect_apply_info", map);
   }

   public static final void reportScrollWheelFadeOut(int pos, VideoPublishEditModel model, String actionType) {
      Map map = MapUtilsKt.mutableMapOf(
              new Pair("action_type", actionType),
              new Pair("impr_position", pos));
      // Adds the six edit context fields; none of them shares a key with action_type or
      // impr_position.
      map.putAll(buildEditParams(model));
      reportEvent("effects_scroll_wheel_icon_fade_out", map);
   }
}
