/*
 * Serialises PipelineSource2. decode walks the tags into a BizSourceInfoBuilder. encode writes the
 * three strings and the nested biz_source in tag order, followed by the raw unknown bytes, and
 * encodedSize adds up exactly the same pieces. redact copies the message, redacts the nested
 * source through its own adapter and drops unknown fields. encode and encodedSize must change
 * together, because the size becomes the length prefix when this message is nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PipelineSourceAdapter extends ProtoAdapter {
    public PipelineSourceAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PipelineSource2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        BizSourceInfoBuilder builder = new BizSourceInfoBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // At the end of the message, endMessage checks the position against the token from
            // beginMessage, and then build turns the collected fields into the immutable message.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag == 1) {
                builder.switchId = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                builder.sourceStr = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 3) {
                builder.sourceId = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 4) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // The nested decode reads its own length prefix; if tag 4 appears twice, the later
                // value replaces the earlier one.
                builder.bizSource = BizPipelineSource2.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        PipelineSource2 pipelineSource = (PipelineSource2) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, pipelineSource.switch_id);
        protoAdapter.encodeWithTag(protoWriter, 2, pipelineSource.source_str);
        // Wire skips a null string or biz_source, so only present fields take bytes; a
        // three-character ASCII string under tag 3 costs five bytes: one key byte, one length byte
        // and three characters.
        protoAdapter.encodeWithTag(protoWriter, 3, pipelineSource.source_id);
        BizPipelineSource2.ADAPTER.encodeWithTag(protoWriter, 4, pipelineSource.biz_source);
        protoWriter.writeBytes(pipelineSource.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        PipelineSource2 pipelineSource = (PipelineSource2) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        return protoAdapter.encodedSizeWithTag(1, pipelineSource.switch_id) + protoAdapter.encodedSizeWithTag(2, pipelineSource.source_str) + protoAdapter.encodedSizeWithTag(3, pipelineSource.source_id) + BizPipelineSource2.ADAPTER.encodedSizeWithTag(4, pipelineSource.biz_source) + pipelineSource.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        BizSourceInfoBuilder newBuilder = ((PipelineSource2) obj).newBuilder();
        BizPipelineSource2 bizPipelineSource = newBuilder.bizSource;
        if (bizPipelineSource != null) {
            newBuilder.bizSource = BizPipelineSource2.ADAPTER.redact(bizPipelineSource);
        }
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
