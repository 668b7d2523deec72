/*
 * Immutable Wire message with two required fields, a LinkMicLayoutEndSourceWire under tag 1 and a
 * nested BizPipelineSource2 under tag 2, plus unknown bytes kept from decoding.
 * LayoutSourceAdapter reads and writes it, and LayoutSourceBuilder assembles it and rejects either
 * null field. newBuilder copies the fields and unknown bytes back into a builder, and equality and
 * the cached hash cover both fields and the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutSource extends Message<LayoutSource, LayoutSourceBuilder> {



    public static final ProtoAdapter<LayoutSource> ADAPTER = new LayoutSourceAdapter();

    /**
     * Declared default for source. build does not apply it, so bytes without tag 1 fail.
     */
    public static final LinkMicLayoutEndSourceWire DEFAULT_SOURCE = LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_UNKNOWN;

    public static final long serialVersionUID = 0L;


    @WireField(
            adapter = "link_mic_sdk.proto.LinkLayoutEndSource#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )

    public final LinkMicLayoutEndSourceWire source;

    @WireField(
            adapter = "link_mic_sdk.proto.BizPipelineSource#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )

    public final BizPipelineSource2 biz_source;



    public LayoutSource(LinkMicLayoutEndSourceWire source, BizPipelineSource2 biz_source) {
        this(source, biz_source, ByteString.EMPTY);
    }

    public LayoutSource(LinkMicLayoutEndSourceWire source, BizPipelineSource2 biz_source, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.source = source;
        this.biz_source = biz_source;
    }






    @Override
    public boolean equals(Object dislikeAbility) {
        if (dislikeAbility == this) return true;
        if (!(dislikeAbility instanceof LayoutSource)) return false;
        LayoutSource other = (LayoutSource) dislikeAbility;
        // Unknown bytes count toward equality alongside both fields.
        return this.unknownFields().equals(other.unknownFields()) && this.source.equals(other.source) && this.biz_source.equals(other.biz_source);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // With hashes 1, 2 and 3 for the unknown bytes, source and biz_source this gives
            // (1*37+2)*37+3 = 1446; a zero result is not cached and is recomputed on each call.
            result = (this.unknownFields().hashCode() * 37 + this.source.hashCode()) * 37 + this.biz_source.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public LayoutSourceBuilder newBuilder() {
        LayoutSourceBuilder builder = new LayoutSourceBuilder();
        builder.source = this.source;
        builder.bizSource = this.biz_source;
        builder.addUnknownFields(this.unknownFields());

        return builder;
    }


    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", biz_source=");
        sb.append(this.biz_source);
        // The leading ", " becomes the fixed prefix and {, so the output reads as the prefix
        // followed by {source=..., biz_source=...}.
        sb.replace(0, 2, "FuncParamsX7e386c444163f414{");
        sb.append('}');
        return sb.toString();
    }
}
