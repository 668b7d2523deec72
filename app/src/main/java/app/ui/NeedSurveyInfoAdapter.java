/*
 * Wire protobuf adapter for SurveyInfoRequest, a message with one bool field, need_survey_info, at
 * tag 1. encodedSize, encode and decode must all agree on that tag. Decode reads unknown tags past
 * and drops them.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class NeedSurveyInfoAdapter extends ProtoAdapter<SurveyInfoRequest> {
    public NeedSurveyInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SurveyInfoRequest.class);
    }

    public final int encodedSize(SurveyInfoRequest surveyInfoRequest) {
        SurveyInfoRequest surveyInfoRequest2 = surveyInfoRequest;
        // Size is the tagged bool plus the unknown-field bytes; e.g. true at tag 1 takes 2 bytes,
        // one for the tag and one for the value, and null takes 0.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, surveyInfoRequest2.need_survey_info) + surveyInfoRequest2.unknownFields().size();
    }

    public final SurveyInfoRequest decode(ProtoReader reader) throws IOException {
        SurveyInfoRequest surveyInfoRequest = new SurveyInfoRequest(null);
        long beginMessage = reader.beginMessage();
        // Reads one field per pass; nextTag gives -1 at the end of this message, and endMessage
        // must then get the token that beginMessage returned.
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                } else {
                    // A repeated tag 1 overwrites the earlier value, so the last one wins.
                    surveyInfoRequest.need_survey_info = ProtoAdapter.BOOL.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return surveyInfoRequest;
            }
        }
    }

    public final void encode(ProtoWriter writer, SurveyInfoRequest surveyInfoRequest) throws IOException {
        SurveyInfoRequest surveyInfoRequest2 = surveyInfoRequest;
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, surveyInfoRequest2.need_survey_info);
        // Unknown-field bytes go after the known field, matching what encodedSize counted.
        writer.writeBytes(surveyInfoRequest2.unknownFields());
    }
}
