/*
 * Mutable holder for MsgAnnotation's single fieldDefault; build pairs it with the unknown fields
 * gathered during decoding in a new MsgAnnotation, leaving it null if tag 101 never appeared.
 */
package app.ui;

import com.squareup.wire.Message;

import compliance.proto.FieldAnnotation;
import compliance.proto.MsgAnnotation;

import okio.ByteString;

public final class MsgAnnotationBuilder
        extends Message.Builder<MsgAnnotation, MsgAnnotationBuilder> {
    public FieldAnnotation fieldDefault;

    @Override
    public final MsgAnnotation build() {
        FieldAnnotation fieldAnnotation = this.fieldDefault;
        ByteString buildUnknownFields = buildUnknownFields();
        return new MsgAnnotation(fieldAnnotation, buildUnknownFields);
    }
}
