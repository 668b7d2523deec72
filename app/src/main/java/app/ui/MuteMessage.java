/*
 * Immutable Wire protobuf message holding a single required is_mute boolean under tag 1, plus raw
 * unknown-field bytes. MuteMessageAdapter encodes and decodes it. MuteMessageBuilder.build()
 * creates it only when is_mute is set. newBuilder() copies an instance back into a builder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MuteMessage extends Message<MuteMessage, MuteMessageBuilder> {
    public static final ProtoAdapter<MuteMessage> ADAPTER = new MuteMessageAdapter();
    /**
     * Declared default for is_mute. The builder does not substitute it when the field is absent.
     */
    public static final Boolean DEFAULT_IS_MUTE = Boolean.FALSE;
    public static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 1)
    public final Boolean is_mute;

    public MuteMessage(Boolean bool) {
        this(bool, ByteString.EMPTY);
    }

    public MuteMessage(Boolean bool, ByteString byteString) {
        super(ADAPTER, byteString);
        this.is_mute = bool;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MuteMessage)) {
            return false;
        }
        MuteMessage muteMessage = (MuteMessage) obj;
        // Unknown bytes are part of equality, and is_mute must be non-null, as build() guarantees.
        return unknownFields().equals(muteMessage.unknownFields()) && this.is_mute.equals(muteMessage.is_mute);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Cached in the inherited field, with zero meaning not computed. For unknown hash u the
        // result is u*37 + 1231 when true and u*37 + 1237 when false.
        i = (unknownFields().hashCode() * 37) + this.is_mute.hashCode();
        this.hashCode = i;
        return i;
    }

    @Override
    public MuteMessageBuilder newBuilder() {
        MuteMessageBuilder muteMessageBuilder = new MuteMessageBuilder();
        muteMessageBuilder.isMute = this.is_mute;
        muteMessageBuilder.addUnknownFields(unknownFields());
        return muteMessageBuilder;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", is_mute=");
        stringBuilder.append(this.is_mute);
        // Replaces the leading ", " with a fixed prefix, giving prefix + "is_mute=...}".
        stringBuilder.replace(0, 2, "FuncParamsX9621e52640be7ae2{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
