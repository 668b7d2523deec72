/*
 * One-argument function mapping a FeedSurveyConfig to the survey key of its fixed survey.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurveyConfig;

import kotlin.jvm.functions.Function1;

public final class FixedSurveyKeyMapper extends _0mlQ implements Function1 {
   public FixedSurveyKeyMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // Returns null when the config is null, when it has no fixed survey, or when that survey's
      // key is null; a non-config argument makes the cast throw.
      FeedSurveyConfig config = (FeedSurveyConfig) value;
      if (config != null) {
         FeedSurvey fixedSurvey = config.getFixedSurvey();
         if (fixedSurvey != null) {
            return fixedSurvey.getSurveyKey();
         }
      }

      return null;
   }
}
