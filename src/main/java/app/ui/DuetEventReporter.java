/*
 * Copies duet fields into an EventParams7 bag, but only when the shoot way is "duet". One entry
 * point reads a ShortVideoContext and the other reads a VideoPublishEditModelKt. Both write the
 * same five keys. Loading the class also registers DuetAigcLabelPredicate with AigcLabelProviders
 * through a static initializer.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;

/**
 * Adds duet-related parameters to event params.
 */
public final class DuetEventReporter {
   public static final int DEFAULT_VALUE = 0;

   static {
      // Runs once, when the class is initialized. Reading DEFAULT_VALUE alone does not trigger it,
      // because a static final int constant is inlined by the compiler.
      AigcLabelProviders.registerPassThroughProvider(new DuetAigcLabelPredicate());
   }

   public static final void reportDuetParams(EventParams7 params, ShortVideoContext ctx) {
      // For any other shoot way the method returns with params untouched.
      if (StringUtil.equalsOrBothEmpty(ctx.shootWay, "duet")) {
         params.putString("duet_entrance_type", ctx.creativeModel.duetModel.duetEntranceType);
         params.putString("duet_prev_entrance_type", ctx.creativeModel.duetModel.duetPrevEntranceType);
         // In this variant the source item id comes from the camera component's duet context, not
         // from the duet model.
         params.putString("duet_from_item_id", ctx.cameraComponentModel.duetContext.duetFromAwemeId);
         // putInt takes the value first and the key second, the reverse of putString.
         params.putInt(ctx.creativeModel.duetModel.duetVideoDuration, "duet_from_video_duration");
         // The boolean is reported as 1 for true and 0 for false.
         params.putInt(ctx.creativeModel.duetModel.isDuetFromDuet ? 1 : 0, "is_duet_from_duet");
      }
   }

   public static final void reportDuetParamsForModel(EventParams7 params, VideoPublishEditModelKt model) {
      if (StringUtil.equalsOrBothEmpty(model.mShootWay, "duet")) {
         params.putString("duet_entrance_type", model.getCreativeModel().duetModel.duetEntranceType);
         params.putString("duet_prev_entrance_type", model.getCreativeModel().duetModel.duetPrevEntranceType);
         // In this variant the source item id is read from the duet model's duetFromAwemeId.
         params.putString("duet_from_item_id", model.getCreativeModel().duetModel.duetFromAwemeId);
         params.putInt(model.getCreativeModel().duetModel.duetVideoDuration, "duet_from_video_duration");
         params.putInt(model.getCreativeModel().duetModel.isDuetFromDuet ? 1 : 0, "is_duet_from_duet");
      }
   }
}
