/*
 * Wire adapter that turns LinkArchTypeReturn into length-delimited protobuf bytes and back. decode
 * fills a builder tag by tag and builds it once the reader reports the end of the message. encode
 * writes the ret field and then the retained unknown bytes, and encodedSize must add up to exactly
 * what encode writes. redact returns a copy stripped of unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkArchTypeReturnAdapter extends ProtoAdapter {
    public LinkArchTypeReturnAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkArchTypeReturn.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        LinkArchTypeReturnBuilder builder = new LinkArchTypeReturnBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of this message, and endMessage closes the span opened
            // by beginMessage; build then rejects a message that never set ret.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Tags other than 1 are decoded with the raw adapter of their wire encoding and
                // kept, so re-encoding preserves them.
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                try {
                    // A repeated tag 1 overwrites the earlier value, so the last one wins.
                    builder.ret = (ArchType) ArchType.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // An enum number ArchType does not know is kept as a varint unknown field; ret
                    // then stays unset unless another tag 1 arrives.
                    builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                }
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        LinkArchTypeReturn linkArchTypeReturn = (LinkArchTypeReturn) obj;
        ArchType.ADAPTER.encodeWithTag(protoWriter, 1, linkArchTypeReturn.ret);
        protoWriter.writeBytes(linkArchTypeReturn.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        LinkArchTypeReturn linkArchTypeReturn = (LinkArchTypeReturn) obj;
        return ArchType.ADAPTER.encodedSizeWithTag(1, linkArchTypeReturn.ret) + linkArchTypeReturn.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        LinkArchTypeReturnBuilder newBuilder = ((LinkArchTypeReturn) obj).newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
