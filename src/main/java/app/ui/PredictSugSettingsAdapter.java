/*
 * Reads and writes PredictSugSettings as a protobuf message holding the string disable_pre_info_id
 * at tag 1 and the bool is_predict_sug at tag 2. Each decode creates a fresh object and fills only
 * the tags it finds.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PredictSugSettingsAdapter extends ProtoAdapter<PredictSugSettings> {
    public PredictSugSettingsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PredictSugSettings.class);
    }

    @Override
    public final PredictSugSettings decode(ProtoReader reader) throws IOException {
        PredictSugSettings p = new PredictSugSettings();
        long l = reader.beginMessage();
        while (true) {
            int t = reader.nextTag();
            if (t == -1) {
                break;
            }
            switch (t) {
                case 1: p.disable_pre_info_id = ProtoAdapter.STRING.decode(reader); break;
                // A repeated tag overwrites the earlier value, and an absent tag leaves its field
                // as the new object set it.
                case 2: p.is_predict_sug = ProtoAdapter.BOOL.decode(reader); break;
                // Unknown tags are consumed and discarded, so they do not survive a re-encode.
                default: reader.peekFieldEncoding().rawProtoAdapter().decode(reader); break;
            }
        }
        reader.endMessage(l);
        return p;
    }

    @Override
    public final int encodedSize(PredictSugSettings p) {
        // For example, disable_pre_info_id "a" and is_predict_sug false cost 3 + 2 = 5 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, p.disable_pre_info_id)
                + ProtoAdapter.BOOL.encodedSizeWithTag(2, p.is_predict_sug) + p.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, PredictSugSettings s) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, s.disable_pre_info_id);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, s.is_predict_sug);
        writer.writeBytes(s.unknownFields());
    }
}
