/*
 * Reads, sizes and writes RecommendReasonList, whose only known field is repeated tag 1 of
 * RecommendReason2 entries. decode appends one entry per tag-1 occurrence in wire order and skips
 * every other tag until nextTag returns -1. Both encode and encodedSize cover the list and then
 * the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RecommendReasonListAdapter extends ProtoAdapter {
    public RecommendReasonListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RecommendReasonList.class);
    }

    @Override
    public final int encodedSize(Object o) {
        RecommendReasonList recommendReasonList = (RecommendReasonList) o;
        // An empty list with no unknown fields sizes to 0. Each entry adds its key, its length
        // prefix and its body.
        return RecommendReason2.ADAPTER.asRepeated().encodedSizeWithTag(1, recommendReasonList.new_user_recommended_reason_entry_list) + recommendReasonList.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        RecommendReasonList recommendReasonList = new RecommendReasonList();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                recommendReasonList.new_user_recommended_reason_entry_list.add(RecommendReason2.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return recommendReasonList;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object o) throws IOException {
        RecommendReasonList recommendReasonList = (RecommendReasonList) o;
        // An empty list writes nothing. The field set matches encodedSize, so the length prefix
        // agrees with the bytes written.
        RecommendReason2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, recommendReasonList.new_user_recommended_reason_entry_list);
        protoWriter.writeBytes(recommendReasonList.unknownFields());
    }
}
