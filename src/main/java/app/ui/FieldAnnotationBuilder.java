/*
 * Mutable holder for the five FieldAnnotation fields; build passes them, together with the
 * collected unknown fields, to a new FieldAnnotation in constructor order hiddenIfUnauth,
 * authDependent, texas, mapKey, mapValue. Any field never set is passed as null.
 */
package app.ui;

import com.squareup.wire.Message;

import compliance.proto.FieldAnnotation;

import okio.ByteString;

public final class FieldAnnotationBuilder
        extends Message.Builder<FieldAnnotation, FieldAnnotationBuilder> {
    public Boolean hiddenIfUnauth;
    public Boolean authDependent;
    public String texas;
    public FieldAnnotation mapKey;
    public FieldAnnotation mapValue;

    @Override
    public final FieldAnnotation build() {
        Boolean bool = this.hiddenIfUnauth;
        Boolean bool2 = this.authDependent;
        String str = this.texas;
        FieldAnnotation fieldAnnotation = this.mapKey;
        FieldAnnotation fieldAnnotation2 = this.mapValue;
        ByteString buildUnknownFields = buildUnknownFields();
        return new FieldAnnotation(bool, bool2, str, fieldAnnotation, fieldAnnotation2, buildUnknownFields);
    }
}
