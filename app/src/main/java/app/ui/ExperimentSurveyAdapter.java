/*
 * Converts ExperimentSurvey to and from protobuf bytes, with in_experiment as bool tag 1 and
 * show_survey as bool tag 2. encodedSize predicts exactly what encode writes, and decode rebuilds
 * a message from whatever tags appear, in any order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class ExperimentSurveyAdapter extends ProtoAdapter {
    public ExperimentSurveyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ExperimentSurvey.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        ExperimentSurvey message = (ExperimentSurvey) obj;
        // Each present bool is a one-byte key plus a one-byte varint, so both set gives 4 bytes,
        // one set gives 2, and none gives 0.
        return message.unknownFields().size()
                + ProtoAdapter.BOOL.encodedSizeWithTag(1, message.in_experiment)
                + ProtoAdapter.BOOL.encodedSizeWithTag(2, message.show_survey);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ExperimentSurvey message = (ExperimentSurvey) obj;
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, message.in_experiment);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, message.show_survey);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ExperimentSurvey message = new ExperimentSurvey();
        // beginMessage limits nextTag to this message; endMessage(token) must follow the loop to
        // return the reader to the outer scope.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                message.in_experiment = ProtoAdapter.BOOL.decode(reader);
            }
            else if (tag == 2) {
                message.show_survey = ProtoAdapter.BOOL.decode(reader);
            }
            else {
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }
        reader.endMessage(token);
        return message;
    }
}
