/*
 * Loads the feedback configuration model once, in the static initializer, from the settings
 * manager, and reports feedback as enabled only when that model exists and its schema string is
 * not empty.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.tako.experiment.TakoFeedbackConfigModel;

public final class FeedbackConfigHolder {
   public static final TakoFeedbackConfigModel feedbackConfig;

   public static final boolean isFeedbackEnabled() {
      TakoFeedbackConfigModel config = feedbackConfig;
      String schema;
      if(config != null) {
         schema = config.takoFeedbackSchema;
      } else {
         schema = null;
      }

      // A missing config passes a null schema to the emptiness check.
      return !StringUtil.isEmpty(schema);
   }

   static {
      SettingsManager manager = SettingsManager.LIZLLL();
      // The field is still unset here, so the lookup gets no default value
      feedbackConfig = (TakoFeedbackConfigModel)manager.LJIIIIZZ("tako_feedback", TakoFeedbackConfigModel.class, FeedbackConfigHolder.feedbackConfig);
   }
}
