/*
 * Zero-argument Kotlin lambda that captures the survey click fields. Each invoke builds a new
 * EventParamsBuilder and returns its map with nine entries: eight strings through putSanitized and
 * stay_time through putLong.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SurveyClickLogParams extends Lambda implements Function0 {
   public final String adjustFypTriggerType;
   public final String authorId;
   public final String enterFrom;
   public final String exitMethod;
   public final String groupId;
   public final String ifClick;
   public final String options;
   public final long stayTime;
   public final String surveyId;

   @Override
   public final Object invoke() {
      EventParamsBuilder builder = new EventParamsBuilder();
      builder.putSanitized("if_click", this.ifClick);
      builder.putSanitized("survey_id", this.surveyId);
      builder.putSanitized("group_id", this.groupId);
      builder.putSanitized("author_id", this.authorId);
      builder.putSanitized("enter_from", this.enterFrom);
      builder.putSanitized("options", this.options);
      // putLong takes the value before the key, the reverse of putSanitized.
      builder.putLong(this.stayTime, "stay_time");
      builder.putSanitized("exit_method", this.exitMethod);
      builder.putSanitized("adjust_fyp_trigger_type", this.adjustFypTriggerType);
      return builder.params;
   }

   /**
    * stayTime is the second argument even though it is stored later, and the eight String
    * parameters would still compile if two were swapped.
    */
   public SurveyClickLogParams(String ifClick, long stayTime, String surveyId, String groupId, String authorId, String enterFrom, String options, String exitMethod, String adjustFypTriggerType) {
      // Arity 0 matches Function0.
      super(0);
      this.ifClick = ifClick;
      this.surveyId = surveyId;
      this.groupId = groupId;
      this.authorId = authorId;
      this.enterFrom = enterFrom;
      this.options = options;
      this.stayTime = stayTime;
      this.exitMethod = exitMethod;
      this.adjustFypTriggerType = adjustFypTriggerType;
   }
}
