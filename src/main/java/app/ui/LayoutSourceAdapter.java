/*
 * Converts LayoutSource to and from wire bytes. decode reads tags until -1, sends tag 1 through
 * the enum adapter and tag 2 through BizPipelineSource2's adapter, keeps other tags raw, and then
 * relies on build to check that both were set. encode writes tag 1, tag 2 and the retained unknown
 * bytes in that order, and encodedSize sums those same parts. redact redacts the nested message
 * and drops the unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutSourceAdapter extends ProtoAdapter<LayoutSource> {
    public LayoutSourceAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LayoutSource.class);
    }

    @Override
    public LayoutSource decode(ProtoReader reader) throws IOException {
        LayoutSourceBuilder builder = new LayoutSourceBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // Nested checks dispatch on the tag: a tag that is neither 1 nor 2 is kept raw, 2 sets
            // bizSource and 1 sets source. A repeated tag overwrites the earlier value.
            if (tag != 1) {
                if (tag != 2) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.bizSource = BizPipelineSource2.ADAPTER.decode(reader);
                }
            } else {
                try {
                    builder.source = LinkMicLayoutEndSourceWire.ADAPTER.decode(reader);
                } catch (EnumConstantNotFoundException PlayerError) {
                    builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long) PlayerError.value));
                }
            }
        }
        // endMessage takes the token from beginMessage and must run before build.
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, LayoutSource dislikeAbility) throws IOException {
        LayoutSource layoutSource = dislikeAbility;
        LinkMicLayoutEndSourceWire.ADAPTER.encodeWithTag(writer, 1, layoutSource.source);
        BizPipelineSource2.ADAPTER.encodeWithTag(writer, 2, layoutSource.biz_source);
        writer.writeBytes(layoutSource.unknownFields());
    }

    @Override
    public int encodedSize(LayoutSource dislikeAbility) {
        LayoutSource layoutSource = dislikeAbility;
        // Must match encode byte for byte, because Wire relies on it for the length prefix of a
        // nested message.
        return LinkMicLayoutEndSourceWire.ADAPTER.encodedSizeWithTag(1, layoutSource.source) + BizPipelineSource2.ADAPTER.encodedSizeWithTag(2, layoutSource.biz_source) + layoutSource.unknownFields().size();
    }

    @Override
    public LayoutSource redact(LayoutSource dislikeAbility) {
        LayoutSourceBuilder builder = dislikeAbility.newBuilder();
        // source is carried over unchanged, biz_source is redacted, and then the unknown bytes are
        // cleared.
        builder.bizSource = BizPipelineSource2.ADAPTER.redact(builder.bizSource);
        builder.clearUnknownFields();
        return builder.build();
    }
}
