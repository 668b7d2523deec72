/*
 * Immutable Wire protobuf message holding an arch type, a layout key string and a pipeline source,
 * all three required. PipelineLayoutSpecAdapter.decode and PipelineLayoutSpecBuilder.build create
 * instances, newBuilder copies one back for editing, and equality and hashing include unknown
 * fields kept from decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class PipelineLayoutSpec extends Message<PipelineLayoutSpec, PipelineLayoutSpecBuilder> {
    /**
     * Shared by every instance and passed to Message by each constructor, so encoding runs through
     * PipelineLayoutSpecAdapter.
     */
    public static final ProtoAdapter<PipelineLayoutSpec> ADAPTER = new PipelineLayoutSpecAdapter();
    public static final long serialVersionUID = 0;
    public static final ArchType DEFAULT_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;

    @WireField(adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final ArchType arch_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String layout_key;

    @WireField(adapter = "link_mic_sdk.proto.PipelineSource#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final PipelineSource source;

    /**
     * Uses ByteString.EMPTY, so the message carries no unknown fields.
     */
    public PipelineLayoutSpec(ArchType archType, String str, PipelineSource pipelineSource) {
        this(archType, str, pipelineSource, ByteString.EMPTY);
    }

    /**
     * Fields are stored unchecked; PipelineLayoutSpecBuilder.build is where a null key or enum is
     * rejected.
     */
    public PipelineLayoutSpec(ArchType archType, String str, PipelineSource pipelineSource, ByteString byteString) {
        super(ADAPTER, byteString);
        this.arch_type = archType;
        this.layout_key = str;
        this.source = pipelineSource;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PipelineLayoutSpec)) {
            return false;
        }
        PipelineLayoutSpec pipelineLayoutSpec = (PipelineLayoutSpec) obj;
        // layout_key is compared with String.equals, so keys differing only in case are unequal.
        return unknownFields().equals(pipelineLayoutSpec.unknownFields()) && this.arch_type.equals(pipelineLayoutSpec.arch_type) && this.layout_key.equals(pipelineLayoutSpec.layout_key) && this.source.equals(pipelineLayoutSpec.source);
    }

    @Override
    public int hashCode() {
        // A cached 0 means not computed yet, so a true hash of 0 is recalculated on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Uses String.hashCode for the key; for example u=0, arch=1, key=2, source=3 gives
        // ((0*37+1)*37+2)*37+3 = 1446.
        int iHashCode = (((((unknownFields().hashCode() * 37) + this.arch_type.hashCode()) * 37) + this.layout_key.hashCode()) * 37) + this.source.hashCode();
        this.hashCode = iHashCode;
        return iHashCode;
    }

    @Override // com.squareup.wire.Message
    public PipelineLayoutSpecBuilder newBuilder() {
        PipelineLayoutSpecBuilder pipelineLayoutSpecBuilder = new PipelineLayoutSpecBuilder();
        pipelineLayoutSpecBuilder.archType = this.arch_type;
        pipelineLayoutSpecBuilder.layoutKey = this.layout_key;
        pipelineLayoutSpecBuilder.source = this.source;
        pipelineLayoutSpecBuilder.addUnknownFields(unknownFields());
        return pipelineLayoutSpecBuilder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", arch_type=");
        sb.append(this.arch_type);
        sb.append(", layout_key=");
        sb.append(this.layout_key);
        sb.append(", source=");
        sb.append(this.source);
        // The first appended ", " is overwritten by the fixed prefix and brace, leaving the rest
        // comma-separated.
        sb.replace(0, 2, "FuncParamsXead04f6e2e033ad9{");
        sb.append('}');
        return sb.toString();
    }
}
