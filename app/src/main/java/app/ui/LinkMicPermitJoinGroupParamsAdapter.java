/*
 * Encodes and decodes LinkMicPermitJoinGroupParams in protobuf wire format. decode loops over tags
 * until the end of the message and fills a LinkMicPermitJoinGroupParamsBuilder. Tags 1 to 4 go to
 * named fields, and any other tag is stored as an unknown field. encode and encodedSize walk the
 * same tags in the same order and then add the unknown bytes, so the computed size matches what is
 * written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class LinkMicPermitJoinGroupParamsAdapter extends ProtoAdapter<LinkMicPermitJoinGroupParams> {
    public LinkMicPermitJoinGroupParamsAdapter() {
        // LENGTH_DELIMITED, since the message is embedded with a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicPermitJoinGroupParams.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicPermitJoinGroupParams decode(ProtoReader reader) throws IOException {
        LinkMicPermitJoinGroupParamsBuilder builder = new LinkMicPermitJoinGroupParamsBuilder();
        // The token returned here must be handed to endMessage after the loop so the reader can
        // confirm the message ended where expected.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag yields -1 at the end of this message's bytes, which ends the loop.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 4) {
                                // Unrecognised tags are read with the raw adapter for their
                                // encoding and kept, so they round-trip unchanged.
                                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            } else {
                                // The nested config is decoded by its own adapter; a second tag 4
                                // would replace the first.
                                builder.streamConfig = LinkMicCohostStreamConfig2.ADAPTER.decode(reader);
                            }
                        } else {
                            builder.algoRequestId = ProtoAdapter.STRING.decode(reader);
                        }
                    } else {
                        builder.sourceType = ProtoAdapter.INT64.decode(reader);
                    }
                } else {
                    builder.replyStatus = ProtoAdapter.INT64.decode(reader);
                }
            } else {
                reader.endMessage(token);
                // build enforces that all four tags were present and fails otherwise.
                return builder.build();
            }
        }
    }

    @Override
    public int encodedSize(LinkMicPermitJoinGroupParams linkMicPermitJoinGroupParams) {
        // Must equal the bytes encode writes; the nested config's size includes its tag and length
        // prefix.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicPermitJoinGroupParams.reply_status) + ProtoAdapter.INT64.encodedSizeWithTag(2, linkMicPermitJoinGroupParams.source_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, linkMicPermitJoinGroupParams.algo_request_id) + LinkMicCohostStreamConfig2.ADAPTER.encodedSizeWithTag(4, linkMicPermitJoinGroupParams.stream_config) + linkMicPermitJoinGroupParams.unknownFields().size();
    }

    @Override
    public LinkMicPermitJoinGroupParams redact(LinkMicPermitJoinGroupParams origin) {
        LinkMicPermitJoinGroupParamsBuilder newBuilder = origin.newBuilder();
        // No null check is needed before redacting the config, because build, called below,
        // rejects a null config anyway.
        newBuilder.streamConfig = LinkMicCohostStreamConfig2.ADAPTER.redact(newBuilder.streamConfig);
        // Unknown fields are dropped because their contents cannot be redacted selectively.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, LinkMicPermitJoinGroupParams value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reply_status);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.source_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.algo_request_id);
        LinkMicCohostStreamConfig2.ADAPTER.encodeWithTag(writer, 4, value.stream_config);
        // Unknown bytes are written last, in the same order encodedSize counts them.
        writer.writeBytes(value.unknownFields());
    }
}
