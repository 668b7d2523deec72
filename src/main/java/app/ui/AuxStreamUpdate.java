/*
 * Immutable Wire message that carries a required stream_id (tag 1), an optional AuxStreamConfig2
 * (tag 2) and any unknown fields. Unlike the binding message, config may be null, so equals,
 * hashCode, toString and the adapter's redact each guard it. AuxStreamUpdateAdapter encodes and
 * decodes it, and AuxStreamUpdateBuilder creates it after checking only the id.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class AuxStreamUpdate extends Message<AuxStreamUpdate, AuxStreamUpdateBuilder> {
    public static final ProtoAdapter<AuxStreamUpdate> ADAPTER = new AuxStreamUpdateAdapter();
    public static final long serialVersionUID = 0;

    /**
     * This field has no REQUIRED label, so it may be null in built instances.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicRtcAuxStreamConfig#ADAPTER", tag = 2)
    public final AuxStreamConfig2 config;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String stream_id;

    public AuxStreamUpdate(String str, AuxStreamConfig2 auxStreamConfig2) {
        this(str, auxStreamConfig2, ByteString.EMPTY);
    }

    public AuxStreamUpdate(String str, AuxStreamConfig2 auxStreamConfig2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.stream_id = str;
        this.config = auxStreamConfig2;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuxStreamUpdate)) {
            return false;
        }
        AuxStreamUpdate auxStreamUpdate = (AuxStreamUpdate) obj;
        // The optional config is compared with a null-tolerant helper, while the required
        // stream_id is compared directly.
        return unknownFields().equals(auxStreamUpdate.unknownFields()) && this.stream_id.equals(auxStreamUpdate.stream_id) && MessageChecks.nullSafeEquals(this.config, auxStreamUpdate.config);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = ((unknownFields().hashCode() * 37) + this.stream_id.hashCode()) * 37;
        AuxStreamConfig2 auxStreamConfig2 = this.config;
        // A null config adds 0, so an update without config hashes as ((unknown*37) +
        // stream_id)*37.
        int hashCode2 = hashCode + (auxStreamConfig2 != null ? auxStreamConfig2.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public AuxStreamUpdateBuilder newBuilder() {
        AuxStreamUpdateBuilder auxStreamUpdateBuilder = new AuxStreamUpdateBuilder();
        auxStreamUpdateBuilder.streamId = this.stream_id;
        auxStreamUpdateBuilder.config = this.config;
        auxStreamUpdateBuilder.addUnknownFields(unknownFields());
        return auxStreamUpdateBuilder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", stream_id=");
        sb.append(this.stream_id);
        // When config is absent it is left out of the text, and the result is then prefix +
        // "stream_id=...}".
        if (this.config != null) {
            sb.append(", config=");
            sb.append(this.config);
        }
        // stream_id is always appended first, so the two characters replaced are always its
        // leading ", ".
        StringBuilder replace = sb.replace(0, 2, "FuncParamsX8b023cc5715bbcef{");
        replace.append('}');
        return replace.toString();
    }
}
