/*
 * Immutable Wire message with three required fields: an ArchType under tag 1, a
 * LinkMicLayoutEndSourceWire under tag 2 and a nested BizPipelineSource2 under tag 3, plus unknown
 * bytes kept from decoding. ArchSourceAdapter converts it to and from bytes, and ArchSourceBuilder
 * assembles it and refuses any null field. newBuilder copies every field and the unknown bytes
 * back into a builder. Equality, hashing and toString cover the three fields in tag order.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ArchSource extends Message<ArchSource, ArchSourceBuilder> {


    public static final ProtoAdapter<ArchSource> ADAPTER = new ArchSourceAdapter();

    /**
     * Defaults are declared for both enum fields, but the builder does not apply them, so absent
     * tags still fail in build.
     */
    public static final ArchType DEFAULT_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;

    public static final LinkMicLayoutEndSourceWire DEFAULT_SOURCE = LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_UNKNOWN;

    public static final long serialVersionUID = 0L;
    @WireField(
            adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final ArchType arch_type;


    @WireField(
            adapter = "link_mic_sdk.proto.LinkLayoutEndSource#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final LinkMicLayoutEndSourceWire source;



    @WireField(
            adapter = "link_mic_sdk.proto.BizPipelineSource#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final BizPipelineSource2 biz_source;



    public ArchSource(ArchType arch_type, LinkMicLayoutEndSourceWire source, BizPipelineSource2 biz_source) {

        this(arch_type, source, biz_source, ByteString.EMPTY);
    }

    public ArchSource(ArchType arch_type, LinkMicLayoutEndSourceWire source, BizPipelineSource2 biz_source, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.arch_type = arch_type;
        this.source = source;
        this.biz_source = biz_source;
    }


    @Override
    public boolean equals(Object dislikeAbility) {
        if (dislikeAbility == this) return true;
        if (!(dislikeAbility instanceof ArchSource)) return false;
        ArchSource other = (ArchSource) dislikeAbility;
        // All three fields and the unknown bytes must match; messages with equal fields but
        // different retained bytes are unequal.
        return this.unknownFields().equals(other.unknownFields()) && this.arch_type.equals(other.arch_type) && this.source.equals(other.source) && this.biz_source.equals(other.biz_source);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Each part is folded in with factor 37 in int arithmetic that wraps on overflow.
            // Hashes 1, 2, 3 and 4 for the unknown bytes, arch_type, source and biz_source give
            // ((1*37+2)*37+3)*37+4 = 53506, which is cached unless it is 0.
            result = (((this.unknownFields().hashCode() * 37 + this.arch_type.hashCode()) * 37 + this.source.hashCode()) * 37 + this.biz_source.hashCode());
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public ArchSourceBuilder newBuilder() {
        ArchSourceBuilder builder = new ArchSourceBuilder();
        builder.archType = this.arch_type;
        builder.source = this.source;
        builder.bizSource = this.biz_source;
        // The builder also gets the retained unknown bytes, so a build from it carries them over.
        builder.addUnknownFields(this.unknownFields());

        return builder;
    }


    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", arch_type=");
        sb.append(this.arch_type);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", biz_source=");
        sb.append(this.biz_source);
        // Replaces the leading ", " with the fixed prefix and {, giving the prefix followed by
        // {arch_type=..., source=..., biz_source=...}.
        sb.replace(0, 2, "FuncParamsX2eaf59190a6023b6{");
        sb.append('}');
        return sb.toString();
    }


}
