/*
 * Encodes and decodes LinkMicJoinGroupParams in protobuf wire format. decode reads tags until the
 * end of the message and fills a LinkMicJoinGroupParamsBuilder, and build then checks that all
 * seven fields arrived. encode writes tags 1 to 7 in order and then the unknown bytes, and
 * encodedSize counts the same parts. redact keeps the scalar fields, redacts the nested config
 * through its own adapter and drops the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class LinkMicJoinGroupParamsAdapter extends ProtoAdapter<LinkMicJoinGroupParams> {
    public LinkMicJoinGroupParamsAdapter() {
        // LENGTH_DELIMITED, because an embedded message is written with a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicJoinGroupParams.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicJoinGroupParams decode(ProtoReader reader) throws IOException {
        LinkMicJoinGroupParamsBuilder builder = new LinkMicJoinGroupParamsBuilder();
        // beginMessage and endMessage bracket the loop; the token ties them to this message's byte
        // range.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 marks the end of this message's bytes and is the loop's only exit.
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        builder.sourceType = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 2:
                        builder.checkPerceptionCenter = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 3:
                        builder.tagType = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 4:
                        builder.tagValue = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        builder.needWithdraw = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 6:
                        builder.algoRequestId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 7:
                        // The nested config is read by its own adapter, which consumes exactly its
                        // length-prefixed bytes.
                        builder.streamConfig = LinkMicCohostStreamConfig2.ADAPTER.decode(reader);
                        break;
                    // Any tag outside 1 to 7 is kept as an unknown field in its original wire
                    // encoding, so it is written back out on encode.
                    default:
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            } else {
                reader.endMessage(token);
                // Fails if any of the seven fields was absent from the input. A repeated tag
                // leaves the last value read in the builder.
                return builder.build();
            }
        }
    }

    @Override
    public int encodedSize(LinkMicJoinGroupParams linkMicJoinGroupParams) {
        // Must match encode byte for byte, since callers use it to size buffers and length
        // prefixes; the nested config's size includes its tag and length prefix.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicJoinGroupParams.source_type) + ProtoAdapter.BOOL.encodedSizeWithTag(2, linkMicJoinGroupParams.check_perception_center) + ProtoAdapter.INT64.encodedSizeWithTag(3, linkMicJoinGroupParams.tag_type) + ProtoAdapter.STRING.encodedSizeWithTag(4, linkMicJoinGroupParams.tag_value) + ProtoAdapter.BOOL.encodedSizeWithTag(5, linkMicJoinGroupParams.need_withdraw) + ProtoAdapter.STRING.encodedSizeWithTag(6, linkMicJoinGroupParams.algo_request_id) + LinkMicCohostStreamConfig2.ADAPTER.encodedSizeWithTag(7, linkMicJoinGroupParams.stream_config) + linkMicJoinGroupParams.unknownFields().size();
    }

    @Override
    public LinkMicJoinGroupParams redact(LinkMicJoinGroupParams origin) {
        LinkMicJoinGroupParamsBuilder newBuilder = origin.newBuilder();
        // The nested config is redacted with no null check, relying on build, called next, to
        // reject a null config anyway.
        newBuilder.streamConfig = LinkMicCohostStreamConfig2.ADAPTER.redact(newBuilder.streamConfig);
        // Unknown fields are removed, since their contents cannot be inspected.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, LinkMicJoinGroupParams value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.source_type);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.check_perception_center);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.tag_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tag_value);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.need_withdraw);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.algo_request_id);
        LinkMicCohostStreamConfig2.ADAPTER.encodeWithTag(writer, 7, value.stream_config);
        // Unknown bytes are appended after the known fields, in the same order encodedSize counts
        // them.
        writer.writeBytes(value.unknownFields());
    }
}
