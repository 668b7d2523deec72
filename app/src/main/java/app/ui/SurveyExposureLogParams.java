/*
 * Zero-argument Kotlin lambda that holds the survey exposure fields. Each time it is invoked, it
 * returns the map of a fresh EventParamsBuilder filled with all seven values through putSanitized.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SurveyExposureLogParams extends Lambda implements Function0 {
   public final String adjustFypOptions;
   public final String adjustFypTriggerType;
   public final String authorId;
   public final String enterFrom;
   public final String enterMethod;
   public final String groupId;
   public final String surveyId;

   @Override
   public final Object invoke() {
      EventParamsBuilder builder = new EventParamsBuilder();
      builder.putSanitized("survey_id", this.surveyId);
      builder.putSanitized("group_id", this.groupId);
      builder.putSanitized("author_id", this.authorId);
      builder.putSanitized("enter_from", this.enterFrom);
      builder.putSanitized("adjust_fyp_trigger_type", this.adjustFypTriggerType);
      builder.putSanitized("adjust_fyp_options", this.adjustFypOptions);
      builder.putSanitized("enter_method", this.enterMethod);
      return builder.params;
   }

   /**
    * All seven parameters are Strings, so swapped arguments still compile; their order matches the
    * key order in invoke.
    */
   public SurveyExposureLogParams(String surveyId, String groupId, String authorId, String enterFrom, String adjustFypTriggerType, String adjustFypOptions, String enterMethod) {
      // Arity 0 matches Function0.
      super(0);
      this.surveyId = surveyId;
      this.groupId = groupId;
      this.authorId = authorId;
      this.enterFrom = enterFrom;
      this.adjustFypTriggerType = adjustFypTriggerType;
      this.adjustFypOptions = adjustFypOptions;
      this.enterMethod = enterMethod;
   }
}
