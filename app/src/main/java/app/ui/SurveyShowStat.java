/*
 * Holds a survey id and a show timestamp, both nullable Longs, plus unknown wire fields.
 * SurveyShowStatAdapter encodes it and decodes it through SurveyShowStatBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SurveyShowStat extends Message<SurveyShowStat, SurveyShowStatBuilder> {
   public static final ProtoAdapter<SurveyShowStat> ADAPTER = new SurveyShowStatAdapter();
   public Long survey_id;
   public Long show_timestamp;

   /**
    * Creates an instance with no unknown fields.
    */
   public SurveyShowStat(Long survey_id, Long show_timestamp) {
      this(survey_id, show_timestamp, ByteString.EMPTY);
   }

   public SurveyShowStat(Long survey_id, Long show_timestamp, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.survey_id = survey_id;
      this.show_timestamp = show_timestamp;
   }

   public SurveyShowStatBuilder newBuilder() {
      return null;
   }
}
