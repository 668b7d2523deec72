/*
 * Immutable Wire message that pairs a required stream_id string (tag 1) with a required
 * AuxStreamConfig2 (tag 2) and keeps unknown fields. AuxStreamBindingAdapter encodes and decodes
 * it, and AuxStreamBindingBuilder creates it after checking both fields. newBuilder copies an
 * instance back into a builder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class AuxStreamBinding extends Message<AuxStreamBinding, AuxStreamBindingBuilder> {
    public static final ProtoAdapter<AuxStreamBinding> ADAPTER = new AuxStreamBindingAdapter();
    public static final long serialVersionUID = 0;

    /**
     * Required: build rejects a null config, so equals and hashCode call it directly.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicRtcAuxStreamConfig#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final AuxStreamConfig2 config;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String stream_id;

    public AuxStreamBinding(String str, AuxStreamConfig2 auxStreamConfig2) {
        this(str, auxStreamConfig2, ByteString.EMPTY);
    }

    public AuxStreamBinding(String str, AuxStreamConfig2 auxStreamConfig2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.stream_id = str;
        this.config = auxStreamConfig2;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuxStreamBinding)) {
            return false;
        }
        AuxStreamBinding auxStreamBinding = (AuxStreamBinding) obj;
        // Unknown fields take part in equality, so two bindings with the same id and config but
        // different extra wire data are not equal.
        return unknownFields().equals(auxStreamBinding.unknownFields()) && this.stream_id.equals(auxStreamBinding.stream_id) && this.config.equals(auxStreamBinding.config);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds each part in with multiplier 37 in field order, as ((unknown*37 + stream_id)*37) +
        // config, and caches the result, where zero means not yet computed.
        int hashCode = (((unknownFields().hashCode() * 37) + this.stream_id.hashCode()) * 37) + this.config.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public AuxStreamBindingBuilder newBuilder() {
        AuxStreamBindingBuilder auxStreamBindingBuilder = new AuxStreamBindingBuilder();
        auxStreamBindingBuilder.streamId = this.stream_id;
        auxStreamBindingBuilder.config = this.config;
        auxStreamBindingBuilder.addUnknownFields(unknownFields());
        return auxStreamBindingBuilder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", stream_id=");
        sb.append(this.stream_id);
        sb.append(", config=");
        sb.append(this.config);
        // Replaces the leading ", " with the fixed prefix, giving prefix + "stream_id=...,
        // config=...}".
        StringBuilder replace = sb.replace(0, 2, "FuncParamsX61effa5054c0c179{");
        replace.append('}');
        return replace.toString();
    }
}
