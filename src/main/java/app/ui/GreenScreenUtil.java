/*
 * Collects green-screen effect models from a publish model and turns them into analytics fields
 * and events. getGreenScreenModels picks the source: the single canvas model for canvas videos, or
 * one model per entry of the final video list for other videos. The fill and report methods derive
 * segment counts and a comma-joined material-type string from that list, while reportMaterialApply
 * and reportStatusSwitch send events built on createBaseParams. Every method except
 * getGreenScreenModels and createBaseParams returns early when FeatureToggle9 is disabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GreenScreenUtil {
   /**
    * Single instance set in the static initializer; every method here is static, so calls made
    * through it behave like class calls.
    */
   public static final GreenScreenUtil INSTANCE;

   /**
    * For a canvas video, returns a one-element list, or EmptyList2.INSTANCE when the canvas data
    * or its model is null; for other videos, returns one entry per final video in list order.
    */
   public static List<NewGreenScreenEffectModel> getGreenScreenModels(VideoPublishEditModel publishModel) {
      List models;
      if (PublishEditHelper3.isCanvasVideoType(publishModel)) {
         CanvasVideoData canvasVideoData = publishModel.getCanvasVideoData();
         NewGreenScreenEffectModel effectModel;
         if (canvasVideoData != null) {
            effectModel = canvasVideoData.getNewGreenScreenEffectModel();
         } else {
            effectModel = null;
         }

         if (effectModel != null) {
            models = Collections.singletonList(effectModel);
         } else {
            models = null;
         }

         // A null from either step above falls back to the shared empty list, so this branch never
         // returns null.
         if (models == null) {
            models = EmptyList2.INSTANCE;
         }
      } else {
         ArrayList<TimeSpeedModelExtension> finalVideoList = publishModel.getFinalVideoList();
         Iterable<TimeSpeedModelExtension> videos = finalVideoList;
         // The capacity hint comes from CollectionUtils2, with 10 passed as the fallback; it
         // affects only allocation, not the result.
         Collection<NewGreenScreenEffectModel> collected = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(videos, 10));
         Iterator<TimeSpeedModelExtension> iterator = videos.iterator();

         while(iterator.hasNext()) {
            // Reads the public field directly, so a video whose field is null adds a null entry.
            collected.add(iterator.next().newGreenScreenEffectModel);
         }

         models = (List)collected;
      }

      return models;
   }

   /**
    * Sends green_screen_material_apply with the base context fields, the material type and its
    * source; a duration of 0 or below leaves out video_final_duration.
    */
   public static void reportMaterialApply(ShortVideoContext context, String materialType, int duration, String selectedFrom){
               if (!FeatureToggle9.isEnabled()) {
      return;
   }

      EventParams7 params = createBaseParams(context);
      params.putString("material_type", materialType);
      if (duration > 0) {
         // putInt takes the value before the key, the reverse order of putString.
         params.putInt(duration, "video_final_duration");
      }

      params.putString("material_selected_from", selectedFrom);

      EventTracker43.trackEventAll("green_screen_material_apply", params.params);
   }

    /**
     * Fills the four fields shared by both events sent here; enter_from always has the fixed
     * shoot-page value.
     */
    public static EventParams7 createBaseParams(ShortVideoContext context) {
        EventParams7 params = new EventParams7();
        params.putString("creation_id", context.getCreationId());
        params.putString("shoot_way", context.shootWay);
        params.putString("enter_from", "video_shoot_page");
        params.putString("shoot_tab_name",context.getShootTabName());
        return params;
    }


    /**
     * Writes two counts as strings and the joined material types into eventMap, replacing any
     * values already under those keys.
     */
    public static void fillGreenScreenSegmentCounts(VideoPublishEditModel publishModel, Map eventMap) {
        if (!FeatureToggle9.isEnabled()) {
            return;
        }

        List<NewGreenScreenEffectModel> models = getGreenScreenModels(publishModel);

        // Segments with green-screen mode on.
        List<NewGreenScreenEffectModel> greenScreenSegments = new ArrayList<>();
        for (NewGreenScreenEffectModel model : models) {
            if (model.getOpenGreenScreenMode()) {
                greenScreenSegments.add(model);
            }
        }

        // Portrait segments are taken only from green-screen segments, so portrait mode on a
        // segment whose green screen is off is not counted.
        List<NewGreenScreenEffectModel> portraitSegments = new ArrayList<>();
        for (NewGreenScreenEffectModel model : greenScreenSegments) {
            if (model.getOpenPortraitMode()) {
                portraitSegments.add(model);
            }
        }

        // One entry per model, empty when green screen is off, so the positions in the joined
        // string line up with the segments.
        List<String> materialTypes = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(models, 10));
        for (NewGreenScreenEffectModel model : models) {
            materialTypes.add(model.getOpenGreenScreenMode() ? model.getGreenScreenMaterialType().getType() : "");
        }

        // Example: three models whose modes are on, off, on, with types t1 and t2, give "t1,,t2",
        // and the counts are 2 green-screen segments.
        String materialTypeStr = ListUtils17.joinToString(materialTypes, ",", null, null, null, 62);

        // The counts are stored as strings; reportGreenScreenStats sends the same values as ints.
        eventMap.put("green_screen_segment_cnt", String.valueOf(greenScreenSegments.size()));
        eventMap.put("portrait_capture_segment_cnt", String.valueOf(portraitSegments.size()));
        eventMap.put("green_screen_material_type", materialTypeStr);
    }



    /**
     * Computes the same three values as fillGreenScreenSegmentCounts but sends them through the
     * reporter, with the counts as ints instead of strings.
     */
    public static void reportGreenScreenStats(VideoPublishEditModel publishModel, StringSetReporter reporter) {
        if (!FeatureToggle9.isEnabled()) {
            return;
        }
        List<NewGreenScreenEffectModel> models = getGreenScreenModels(publishModel);
        ArrayList<NewGreenScreenEffectModel> greenScreenSegments = new ArrayList<NewGreenScreenEffectModel>();
        for (NewGreenScreenEffectModel m : models) {
            if (m.getOpenGreenScreenMode()) {
                greenScreenSegments.add(m);
            }
        }
        ArrayList<NewGreenScreenEffectModel> portraitSegments = new ArrayList<NewGreenScreenEffectModel>();
        for (NewGreenScreenEffectModel m : greenScreenSegments) {
            if (m.getOpenPortraitMode()) {
                portraitSegments.add(m);
            }
        }
        List<String> materialTypes = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(models, 10));
        for (NewGreenScreenEffectModel m : models) {
            materialTypes.add(m.getOpenGreenScreenMode() ? m.getGreenScreenMaterialType().getType() : "");
        }
        String materialTypeStr = ListUtils17.joinToString(materialTypes, ",", null, null, null, 62);
        // With no models at all, both counts are 0 and the material string is empty.
        reporter.putInt(greenScreenSegments.size(), "green_screen_segment_cnt");
        reporter.putInt(portraitSegments.size(), "portrait_capture_segment_cnt");
        reporter.putString("green_screen_material_type", materialTypeStr);
    }


    /**
     * Sends green_screen_status_switch with the base fields, the new status and the way the switch
     * was made.
     */
    public static void reportStatusSwitch(String toStatus, ShortVideoContext context, String switchMethod){
     if (!FeatureToggle9.isEnabled()) {
      return;
   }

      EventParams7 params = createBaseParams(context);
      params.putString("to_status", toStatus);
      params.putString("switch_method",switchMethod);
      EventTracker43.trackEventAll("green_screen_status_switch", params.params);
    }

    /**
     * Writes the state of one model into params; the material type is empty whenever green screen
     * is off.
     */
    public static void fillGreenScreenStatus(EventParams7 params, NewGreenScreenEffectModel model) {
        if (!FeatureToggle9.isEnabled()) {
            return;
        }
        String materialType = model.getOpenGreenScreenMode() ? model.getGreenScreenMaterialType().getType() : "";
        String greenScreenStatus = model.getOpenGreenScreenMode() ? "on" : "off";
        // Reads "on" only when both modes are on, so a model with green screen off reports "off"
        // here even if its portrait mode is set.
        String portraitStatus = (model.getOpenGreenScreenMode() && model.getOpenPortraitMode()) ? "on" : "off";

        params.putString("green_screen_material_type", materialType);
        params.putString("green_screen_status", greenScreenStatus);
        params.putString("portrait_capture_status", portraitStatus);
    }



   static {
      GreenScreenUtil instance = new GreenScreenUtil();
      INSTANCE = instance;
   }
}
