/*
 * Wire message with a single optional boolean that asks whether survey info is needed;
 * NeedSurveyInfoAdapter serializes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SurveyInfoRequest extends Message<SurveyInfoRequest, SurveyInfoRequestBuilder> {

    public static final ProtoAdapter<SurveyInfoRequest> ADAPTER =
            new NeedSurveyInfoAdapter();
    public Boolean need_survey_info;


    public SurveyInfoRequest(Boolean need_survey_info) {
        // Convenience constructor that starts with no unknown fields.
        this(need_survey_info, ByteString.EMPTY);
    }

    public SurveyInfoRequest(Boolean need_survey_info, ByteString unknownFields) {
        // The base class keeps the adapter and the unknown-field bytes; need_survey_info is boxed,
        // so it can be null.
        super(ADAPTER, unknownFields);
        this.need_survey_info = need_survey_info;
    }


    public SurveyInfoRequestBuilder createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

}
