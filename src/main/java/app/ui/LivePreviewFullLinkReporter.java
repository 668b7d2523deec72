/*
 * Builds and sends one livesdk_live_card_full_link tracking event for a live preview card. run
 * wraps reportFullLink in matching TraceLogger tags and rethrows throwables unless
 * ExceptionFilter.shouldIgnore accepts them. reportFullLink first turns the keys of the JSON data
 * object into a resolution list. It then adds base params, an optional player block message,
 * origin size details, stall figures and resolution values to the builder, and hands its map to
 * EventTracker43.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveEnablePlayerSetTimeoutSetting;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

import org.json.JSONObject;

public final class LivePreviewFullLinkReporter implements Runnable {
   public final ParamsBuilder builder;
   public final String defaultResolution;
   public final String initialDefinition;
   public final String jsonData;
   public final String originUrl;
   public final int stallCount;
   public final long stallDuration;
   public final LivePreviewWidgetApi widgetApi;

   public final void reportFullLink() {
      String json = this.jsonData;
      // the keys of the "data" object are the available resolutions
      ArrayList<String> resolutions = new ArrayList<>();
      // A null jsonData skips parsing and leaves the list empty, so it is sent as [].
      if (json != null) {
         try {
            JSONObject root = new JSONObject(json);
            if (root.has("data")) {
               JSONObject data = root.optJSONObject("data");
               if (data != null) {
                  Iterator<String> keys = data.keys();

                  while(keys.hasNext()) {
                     resolutions.add(keys.next());
                  }
               }
            }
         } catch (Exception e) {
            ViewUtils5.logException(e);
         }
      }

      // ArrayList.toString joins the keys, for example as [hd, sd].
      String resolutionList = resolutions.toString();
      // The builder given to the constructor is filled in place.
      ParamsBuilder params = this.builder;
      PreviewTrackHelper.addBaseParams(params);
      LivePreviewWidgetApi api = this.widgetApi;
      // block_msg is added only when the timeout setting is on and the widget returns a non-null
      // status.
      if (LiveEnablePlayerSetTimeoutSetting.INSTANCE.getValue()) {
         PlayerThreadBlockStatus blockStatus = api.getPlayerThreadBlockStatus();
         if (blockStatus != null) {
            params.putInt(blockStatus.blockMsg, "block_msg");
         }
      }

      String definition = this.initialDefinition;
      Pair<Integer, Integer> resolution = VideoResolutionUtils.getOriginResolution(this.originUrl);
      // A null origin resolution drops user_id, initial_definition and the three origin fields,
      // but play_resolution below still carries the same definition.
      if (resolution != null) {
         String userId = String.valueOf(UserService.getInstance().user().getCurrentUserId());
         params.putSanitized("user_id", userId);
         params.putSanitized("initial_definition", definition);
         // First is the width and second the height: 1920x1080 or a square gives 1, and 720x1280
         // gives 0.
         params.putInt(((Number)resolution.getFirst()).intValue() >= ((Number)resolution.getSecond()).intValue() ? 1 : 0, "is_origin_horizontal");
         params.putInt(((Number)resolution.getFirst()).intValue(), "origin_width");
         params.putInt(((Number)resolution.getSecond()).intValue(), "origin_height");
      }

      params.putSanitized("resolution_list", resolutionList);
      params.putSanitized("default_resolution", this.defaultResolution);
      // putLong and putInt take the value before the key.
      params.putLong(this.stallDuration, "stall_duration");
      params.putInt(this.stallCount, "stall_count");
      params.putSanitized("play_resolution", definition);
      EventTracker43.trackEventAll("livesdk_live_card_full_link", params.params);
   }

   @Override
   public final void run() {
      TraceLogger.begin("LivePreviewFullLinkManager@20ef.reportFullLinkLogAsync$1");

      try {
         this.reportFullLink();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceLogger.end("LivePreviewFullLinkManager@20ef.reportFullLinkLogAsync$1");
   }

   public LivePreviewFullLinkReporter(int stallCount, long stallDuration, ParamsBuilder builder, LivePreviewWidgetApi widgetApi, String jsonData, String initialDefinition, String originUrl, String defaultResolution) {
      this.jsonData = jsonData;
      this.builder = builder;
      this.widgetApi = widgetApi;
      this.initialDefinition = initialDefinition;
      this.originUrl = originUrl;
      this.defaultResolution = defaultResolution;
      this.stallDuration = stallDuration;
      this.stallCount = stallCount;
   }
}
