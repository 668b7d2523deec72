/*
 * Converts LiveRelatedLabelInfo2 to and from protobuf bytes with Wire, handing field 1 to
 * RelatedLabel.ADAPTER so the nested label is read and written as a length-delimited submessage.
 * encodedSize must count exactly what encode writes, because Wire uses it for the length prefix
 * when this message is itself nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LiveRelatedLabelInfoAdapter extends ProtoAdapter<LiveRelatedLabelInfo2> {
    public LiveRelatedLabelInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LiveRelatedLabelInfo2.class);
    }

    @Override
    public final int encodedSize(LiveRelatedLabelInfo2 liveRelatedLabelInfo2) {
        // A null label adds nothing; a label whose own size is 5 adds 1 key byte, 1 length byte
        // and 5 body bytes, 7 in all.
        return RelatedLabel.ADAPTER.encodedSizeWithTag(1, liveRelatedLabelInfo2.live_related_label) + liveRelatedLabelInfo2.unknownFields().size();
    }

    @Override
    public final LiveRelatedLabelInfo2 decode(ProtoReader protoReader) throws IOException {
        LiveRelatedLabelInfo2 liveRelatedLabelInfo2 = new LiveRelatedLabelInfo2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    liveRelatedLabelInfo2.live_related_label = RelatedLabel.ADAPTER.decode(protoReader);
                } else {
                    // Unknown tags are consumed and dropped so the loop can reach the next tag.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return liveRelatedLabelInfo2;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, LiveRelatedLabelInfo2 liveRelatedLabelInfo2) throws IOException {
        RelatedLabel.ADAPTER.encodeWithTag(protoWriter, 1, liveRelatedLabelInfo2.live_related_label);
        protoWriter.writeBytes(liveRelatedLabelInfo2.unknownFields());
    }
}
