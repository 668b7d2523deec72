/*
 * Converts BizPipelineSource2 to protobuf bytes and back. decode fills a builder tag by tag.
 * encode writes tags 1 and 2 and then the saved unknown bytes. encodedSize adds up the same three
 * parts, so a containing message can write a matching length prefix. redact rebuilds the message
 * without its unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class BizPipelineSourceAdapter extends ProtoAdapter<BizPipelineSource2> {
    public BizPipelineSourceAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BizPipelineSource2.class);
    }

    @Override
    public final BizPipelineSource2 decode(final ProtoReader protoReader) throws IOException {
        final BizPipelineSourceBuilder builder = new BizPipelineSourceBuilder();
        // The token from beginMessage has to be handed back to endMessage after the loop so that
        // the reader returns to the enclosing message.
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            // nextTag returns -1 once this message's bytes are used up.
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    // Any tag other than 1 or 2 is read with the raw adapter for its wire encoding
                    // and kept, so encode can write it back unchanged.
                    final FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.bizSourceId = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                // If a tag repeats, the later value overwrites the earlier one.
                builder.bizSource = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    @Override
    public final void encode(final ProtoWriter protoWriter, final BizPipelineSource2 bizPipelineSource2) throws IOException {
        final ProtoAdapter<String> string = ProtoAdapter.STRING;
        string.encodeWithTag(protoWriter, 1, bizPipelineSource2.biz_source);
        string.encodeWithTag(protoWriter, 2, bizPipelineSource2.biz_source_id);
        protoWriter.writeBytes(bizPipelineSource2.unknownFields());
    }

    @Override
    public final int encodedSize(final BizPipelineSource2 bizPipelineSource2) {
        final ProtoAdapter<String> string = ProtoAdapter.STRING;
        // This must sum exactly what encode writes. For example, the strings "ab" and "c" with no
        // unknown fields give (1+1+2)+(1+1+1) = 7 bytes.
        return string.encodedSizeWithTag(1, bizPipelineSource2.biz_source) + string.encodedSizeWithTag(2, bizPipelineSource2.biz_source_id) + bizPipelineSource2.unknownFields().size();
    }

    @Override
    public final BizPipelineSource2 redact(final BizPipelineSource2 bizPipelineSource2) {
        // Both strings are kept, and only the unknown fields are dropped.
        final BizPipelineSourceBuilder newBuilder = bizPipelineSource2.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
