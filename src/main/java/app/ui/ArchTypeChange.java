/*
 * Immutable Wire protobuf message recording a change from an old arch type to a new one along with
 * a pipeline source, all three required. ArchTypeChangeAdapter.decode and
 * ArchTypeChangeBuilder.build create instances, and newBuilder copies one back into a builder for
 * editing. Equality and hashing include unknown fields kept from decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ArchTypeChange extends Message<ArchTypeChange, ArchTypeChangeBuilder> {
    /**
     * Shared by every instance; each constructor passes it to Message so encoding runs through
     * ArchTypeChangeAdapter.
     */
    public static final ProtoAdapter<ArchTypeChange> ADAPTER = new ArchTypeChangeAdapter();
    public static final long serialVersionUID = 0;
    public static final ArchType DEFAULT_OLD_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;
    public static final ArchType DEFAULT_NEW_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;

    @WireField(adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final ArchType new_arch_type;

    @WireField(adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final ArchType old_arch_type;

    @WireField(adapter = "link_mic_sdk.proto.PipelineSource#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final PipelineSource source;

    public ArchTypeChange(ArchType archType, ArchType archType2, PipelineSource pipelineSource) {
        this(archType, archType2, pipelineSource, ByteString.EMPTY);
    }

    /**
     * Stores arguments without null checks, the first as old and the second as new;
     * ArchTypeChangeBuilder.build is where nulls are rejected.
     */
    public ArchTypeChange(ArchType archType, ArchType archType2, PipelineSource pipelineSource, ByteString byteString) {
        super(ADAPTER, byteString);
        this.old_arch_type = archType;
        this.new_arch_type = archType2;
        this.source = pipelineSource;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ArchTypeChange)) {
            return false;
        }
        ArchTypeChange archTypeChange = (ArchTypeChange) obj;
        return unknownFields().equals(archTypeChange.unknownFields()) && this.old_arch_type.equals(archTypeChange.old_arch_type) && this.new_arch_type.equals(archTypeChange.new_arch_type) && this.source.equals(archTypeChange.source);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a true hash of 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // For unknown-field hash u and field hashes a, b, c this gives ((u*37+a)*37+b)*37+c,
        // wrapping on int overflow.
        int iHashCode = (((((unknownFields().hashCode() * 37) + this.old_arch_type.hashCode()) * 37) + this.new_arch_type.hashCode()) * 37) + this.source.hashCode();
        this.hashCode = iHashCode;
        return iHashCode;
    }

    @Override // com.squareup.wire.Message
    public ArchTypeChangeBuilder newBuilder() {
        ArchTypeChangeBuilder archTypeChangeBuilder = new ArchTypeChangeBuilder();
        archTypeChangeBuilder.oldArchType = this.old_arch_type;
        archTypeChangeBuilder.newArchType = this.new_arch_type;
        archTypeChangeBuilder.source = this.source;
        // Carries preserved unknown fields into the builder so a rebuilt message keeps them.
        archTypeChangeBuilder.addUnknownFields(unknownFields());
        return archTypeChangeBuilder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", old_arch_type=");
        sb.append(this.old_arch_type);
        sb.append(", new_arch_type=");
        sb.append(this.new_arch_type);
        sb.append(", source=");
        sb.append(this.source);
        // Each part starts with ", ", so replacing the first two characters swaps that separator
        // for the fixed prefix and brace.
        sb.replace(0, 2, "FuncParamsX5d1d672f0710e7f4{");
        sb.append('}');
        return sb.toString();
    }
}
