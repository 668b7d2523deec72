/*
 * Protobuf message pairing an optional int32 field number with an optional string description,
 * serialized by FieldDescriptionAdapter through the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FieldDescription extends Message<FieldDescription, FieldDescriptionBuilder> {
    public static final ProtoAdapter<FieldDescription> ADAPTER = new FieldDescriptionAdapter();
    public String description;
    /**
     * Wire field 1; null when the input carried no field 1.
     */
    public Integer field;

    public FieldDescription() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder() ;
        return null;
    }

    public FieldDescriptionBuilder newTypedBuilder() {
        return null;
    }


}
