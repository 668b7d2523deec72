/*
 * Converts MsgAnnotation messages to and from protobuf bytes; the only known field is
 * field_default at tag 101, a nested FieldAnnotation read and written through
 * FieldAnnotation.ADAPTER. Everything else is carried as unknown fields, and encode and
 * encodedSize must count the same bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import compliance.proto.FieldAnnotation;
import compliance.proto.MsgAnnotation;

public final class MsgAnnotationAdapter
        extends ProtoAdapter {
    public MsgAnnotationAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MsgAnnotation.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        MsgAnnotationBuilder builder = new MsgAnnotationBuilder();
        long mark = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 ends the message; tags 1 to 100 are not recognized here and go to unknown-field
            // handling like any tag besides 101.
            if (nextTag != -1) {
                if (nextTag != 101) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding,
                            peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // A repeated tag 101 replaces the earlier default, so the last wins.
                    builder.fieldDefault = FieldAnnotation.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(mark);
                return builder.build();
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        MsgAnnotation msgAnnotation = (MsgAnnotation) obj;
        // A null field_default adds no bytes, leaving only the unknown fields.
        return FieldAnnotation.ADAPTER.encodedSizeWithTag(101, msgAnnotation.field_default)
                + msgAnnotation.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        MsgAnnotation msgAnnotation = (MsgAnnotation) obj;
        FieldAnnotation.ADAPTER.encodeWithTag(protoWriter, 101, msgAnnotation.field_default);
        protoWriter.writeBytes(msgAnnotation.unknownFields());
    }
}
