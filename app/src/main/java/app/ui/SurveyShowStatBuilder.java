/*
 * Builds SurveyShowStat without any checks, so fields never seen during decode stay null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SurveyShowStatBuilder extends Message.Builder<SurveyShowStat, SurveyShowStatBuilder> {
   public Long survey_id;
   public Long showTimestamp;

   public SurveyShowStat build() {
      return new SurveyShowStat(this.survey_id, this.showTimestamp, this.buildUnknownFields());
   }
}
