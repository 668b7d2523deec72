/*
 * Converts BizSource to and from protobuf wire bytes. decode walks the tags of one message, sends
 * tag 1 to BizPipelineSource2's adapter, keeps every other tag as an unknown field, and then calls
 * build. encode and encodedSize must emit and count the same pieces in the same order, and redact
 * returns a copy with the nested source redacted and the unknown bytes dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BizSourceAdapter extends ProtoAdapter<BizSource> {
    public BizSourceAdapter() {
        // LENGTH_DELIMITED because an embedded message is written as a length prefix followed by
        // its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, BizSource.class);
    }

    @Override
    public BizSource decode(ProtoReader reader) throws IOException {
        BizSourceBuilder builder = new BizSourceBuilder();
        // beginMessage returns a token that endMessage needs once nextTag reports the end with -1;
        // the two calls bracket the loop.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag != 1) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // An unrecognized tag is decoded raw with its own wire encoding so that encode can
                // write it back unchanged.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
                builder.source = BizPipelineSource2.ADAPTER.decode(reader);
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, BizSource dislikeAbility) throws IOException {
        BizSource biz_source2 = dislikeAbility;
        BizPipelineSource2.ADAPTER.encodeWithTag(writer, 1, biz_source2.source);
        // Unknown bytes are written after the known field, so on a round trip they end up after
        // tag 1 whatever their original position.
        writer.writeBytes(biz_source2.unknownFields());
    }

    @Override
    public int encodedSize(BizSource dislikeAbility) {
        BizSource biz_source2 = dislikeAbility;
        return BizPipelineSource2.ADAPTER.encodedSizeWithTag(1, biz_source2.source) + biz_source2.unknownFields().size();
    }

    @Override
    public BizSource redact(BizSource dislikeAbility) {
        BizSourceBuilder builder = dislikeAbility.newBuilder();
        builder.source = BizPipelineSource2.ADAPTER.redact(builder.source);
        // Clearing unknown bytes leaves the redacted copy with only the redacted source.
        builder.clearUnknownFields();
        return builder.build();
    }
}
