/*
 * Immutable Wire protobuf message pairing an arch type with a LayoutRenderResult and a pipeline
 * source, all required. LayoutRenderOutcomeAdapter.decode and LayoutRenderOutcomeBuilder.build
 * create instances, newBuilder copies one back for editing, and equality and hashing include
 * unknown fields kept from decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutRenderOutcome extends Message<LayoutRenderOutcome, LayoutRenderOutcomeBuilder> {
    /**
     * Shared by every instance; each constructor passes it to Message so encoding runs through
     * LayoutRenderOutcomeAdapter.
     */
    public static final ProtoAdapter<LayoutRenderOutcome> ADAPTER = new LayoutRenderOutcomeAdapter();
    public static final long serialVersionUID = 0;
    public static final ArchType DEFAULT_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;

    @WireField(adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final ArchType arch_type;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutRenderResult#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LayoutRenderResult result;

    @WireField(adapter = "link_mic_sdk.proto.PipelineSource#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final PipelineSource source;

    /**
     * Delegates with ByteString.EMPTY, giving a message with no preserved unknown fields.
     */
    public LayoutRenderOutcome(ArchType archType, LayoutRenderResult layoutRenderResult, PipelineSource pipelineSource) {
        this(archType, layoutRenderResult, pipelineSource, ByteString.EMPTY);
    }

    /**
     * No null checks here; LayoutRenderOutcomeBuilder.build is where missing fields are rejected.
     */
    public LayoutRenderOutcome(ArchType archType, LayoutRenderResult layoutRenderResult, PipelineSource pipelineSource, ByteString byteString) {
        super(ADAPTER, byteString);
        this.arch_type = archType;
        this.result = layoutRenderResult;
        this.source = pipelineSource;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LayoutRenderOutcome)) {
            return false;
        }
        LayoutRenderOutcome layoutRenderOutcome = (LayoutRenderOutcome) obj;
        // result is compared with its own equals, so unknown fields inside the nested message
        // matter too.
        return unknownFields().equals(layoutRenderOutcome.unknownFields()) && this.arch_type.equals(layoutRenderOutcome.arch_type) && this.result.equals(layoutRenderOutcome.result) && this.source.equals(layoutRenderOutcome.source);
    }

    @Override
    public int hashCode() {
        // A 0 in the cached hashCode field means not yet computed, so a real hash of 0 is
        // recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Example: u=1, arch=2, result=3, source=4 gives ((1*37+2)*37+3)*37+4 = 53506.
        int iHashCode = (((((unknownFields().hashCode() * 37) + this.arch_type.hashCode()) * 37) + this.result.hashCode()) * 37) + this.source.hashCode();
        this.hashCode = iHashCode;
        return iHashCode;
    }

    @Override // com.squareup.wire.Message
    public LayoutRenderOutcomeBuilder newBuilder() {
        LayoutRenderOutcomeBuilder layoutRenderOutcomeBuilder = new LayoutRenderOutcomeBuilder();
        layoutRenderOutcomeBuilder.archType = this.arch_type;
        layoutRenderOutcomeBuilder.result = this.result;
        layoutRenderOutcomeBuilder.source = this.source;
        layoutRenderOutcomeBuilder.addUnknownFields(unknownFields());
        return layoutRenderOutcomeBuilder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", arch_type=");
        sb.append(this.arch_type);
        sb.append(", result=");
        sb.append(this.result);
        sb.append(", source=");
        sb.append(this.source);
        // Parts are appended with a leading ", "; replacing the first two characters puts the
        // fixed prefix and brace in its place.
        sb.replace(0, 2, "FuncParamsXf2aff55ecc27e6d4{");
        sb.append('}');
        return sb.toString();
    }
}
