/*
 * Wire codec for the single-field message above. decode reads tags until the end of the enclosing
 * message, stores tag 1 in a builder and keeps every other tag as raw unknown data. encode writes
 * tag 1 followed by those retained bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicBizLeaveGroupParamsAdapter extends ProtoAdapter<LinkMicBizLeaveGroupParams2> {
    public LinkMicBizLeaveGroupParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicBizLeaveGroupParams2.class);
    }

    @Override
    public LinkMicBizLeaveGroupParams2 decode(ProtoReader protoReader) throws IOException {
        LinkMicBizLeaveGroupParamsBuilder builder = new LinkMicBizLeaveGroupParamsBuilder();
        // The token from beginMessage must be passed back to endMessage, which closes this nested
        // message and restores the enclosing read limit.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unknown tags are decoded with the raw adapter for their wire type and
                    // stored, so encode can write them back unchanged.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.notSuggestToUid = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                // If tag 1 never appeared, build() fails instead of returning a message; if tag 1
                // appeared twice, the last value wins.
                return builder.build();
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, LinkMicBizLeaveGroupParams2 linkMicBizLeaveGroupParams2) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, linkMicBizLeaveGroupParams2.not_suggest_to_uid);
        protoWriter.writeBytes(linkMicBizLeaveGroupParams2.unknownFields());
    }

    @Override
    public int encodedSize(LinkMicBizLeaveGroupParams2 linkMicBizLeaveGroupParams2) {
        // Must give the same byte count that encode writes, because a length-delimited parent uses
        // it as this message's length prefix.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicBizLeaveGroupParams2.not_suggest_to_uid) + linkMicBizLeaveGroupParams2.unknownFields().size();
    }

    @Override
    public LinkMicBizLeaveGroupParams2 redact(LinkMicBizLeaveGroupParams2 linkMicBizLeaveGroupParams2) {
        LinkMicBizLeaveGroupParamsBuilder newBuilder = linkMicBizLeaveGroupParams2.newBuilder();
        // Redacting only strips the unknown fields; the uid is kept as is.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
