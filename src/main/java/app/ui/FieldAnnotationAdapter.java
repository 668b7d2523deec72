/*
 * Converts FieldAnnotation messages to and from protobuf bytes. Tags 1 and 2 are booleans, tag 3
 * is the string texas, and tags 101 and 102 hold further FieldAnnotation messages, so annotations
 * can nest, each level handled by a recursive call through FieldAnnotation.ADAPTER. decode fills a
 * FieldAnnotationBuilder, while encode and encodedSize visit the same five tags in one order and
 * must stay in step.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import compliance.proto.FieldAnnotation;

public final class FieldAnnotationAdapter
        extends ProtoAdapter {
    public FieldAnnotationAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FieldAnnotation.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        FieldAnnotationBuilder builder = new FieldAnnotationBuilder();
        long mark = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 signals the end of this message; endMessage then closes the scope opened by
            // beginMessage before the builder is built.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 101) {
                                if (nextTag != 102) {
                                    // Tags outside 1, 2, 3, 101 and 102 are kept as unknown fields
                                    // so that encode writes them back.
                                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                    builder.addUnknownField(nextTag, peekFieldEncoding,
                                            peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                                } else {
                                    // The nested decode consumes its own length-delimited scope,
                                    // so a map_value holding another map_value is read one level
                                    // per call.
                                    builder.mapValue = FieldAnnotation.ADAPTER.decode(protoReader);
                                }
                            } else {
                                builder.mapKey = FieldAnnotation.ADAPTER.decode(protoReader);
                            }
                        } else {
                            builder.texas = ProtoAdapter.STRING.decode(protoReader);
                        }
                    } else {
                        builder.authDependent = ProtoAdapter.BOOL.decode(protoReader);
                    }
                } else {
                    // BOOL values decode to Boolean, and a field that never appears stays null in
                    // the builder.
                    builder.hiddenIfUnauth = ProtoAdapter.BOOL.decode(protoReader);
                }
            } else {
                protoReader.endMessage(mark);
                return builder.build();
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        FieldAnnotation fieldAnnotation = (FieldAnnotation) obj;
        // Null fields contribute nothing, so an annotation with only texas set sizes to that one
        // string record plus its unknown fields.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, fieldAnnotation.hidden_if_unauth)
                + ProtoAdapter.BOOL.encodedSizeWithTag(2, fieldAnnotation.auth_dependent)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, fieldAnnotation.texas)
                + FieldAnnotation.ADAPTER.encodedSizeWithTag(101, fieldAnnotation.map_key)
                + FieldAnnotation.ADAPTER.encodedSizeWithTag(102, fieldAnnotation.map_value)
                + fieldAnnotation.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        FieldAnnotation fieldAnnotation = (FieldAnnotation) obj;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, fieldAnnotation.hidden_if_unauth);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, fieldAnnotation.auth_dependent);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, fieldAnnotation.texas);
        FieldAnnotation.ADAPTER.encodeWithTag(protoWriter, 101, fieldAnnotation.map_key);
        FieldAnnotation.ADAPTER.encodeWithTag(protoWriter, 102, fieldAnnotation.map_value);
        protoWriter.writeBytes(fieldAnnotation.unknownFields());
    }
}
