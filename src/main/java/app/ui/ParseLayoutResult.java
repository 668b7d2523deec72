/*
 * Immutable Wire message with three required fields: an enum value (tag 1), a LinkMicLayoutData2
 * (tag 2) and an int64 parse_layout_cost_ms (tag 3). ParseLayoutResultAdapter, created in the
 * static block, is its codec. ParseLayoutResultBuilder checks the required fields on build and
 * receives the current values from newBuilder. Unknown fields kept from decoding take part in
 * equals, hashCode and re-encoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ParseLayoutResult extends Message<ParseLayoutResult, ParseLayoutResultBuilder> {
    public static final ProtoAdapter<ParseLayoutResult> ADAPTER;
    /**
     * These defaults are set in the same static block as ADAPTER, so they are ready before the
     * first instance exists.
     */
    public static final ArchType DEFAULT_ARCH_TYPE;
    public static final Long DEFAULT_PARSE_LAYOUT_COST_MS;
    public static final long serialVersionUID = 0L;
    @WireField(adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final ArchType arch_type;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutData#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LinkMicLayoutData2 layout_data;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
    public final Long parse_layout_cost_ms;

    static {
        ADAPTER = new ParseLayoutResultAdapter();
        DEFAULT_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;
        DEFAULT_PARSE_LAYOUT_COST_MS = 0L;
    }

    public ParseLayoutResult(final ArchType archType, final LinkMicLayoutData2 linkMicLayoutData2, final Long parseLayoutCostMs) {
        // Uses an empty ByteString, so no unknown bytes follow the three fields when encoded.
        this(archType, linkMicLayoutData2, parseLayoutCostMs, ByteString.EMPTY);
    }

    public ParseLayoutResult(final ArchType arch_type, final LinkMicLayoutData2 layout_data, final Long parse_layout_cost_ms, final ByteString byteString) {
        super(ParseLayoutResult.ADAPTER, byteString);
        this.arch_type = arch_type;
        this.layout_data = layout_data;
        this.parse_layout_cost_ms = parse_layout_cost_ms;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ParseLayoutResult)) {
            return false;
        }
        final ParseLayoutResult parseLayoutResult = (ParseLayoutResult)o;
        // Stops at the first difference, checking unknown bytes first. Each field is compared with
        // equals and so must be non-null.
        return this.unknownFields().equals(parseLayoutResult.unknownFields()) && this.arch_type.equals(parseLayoutResult.arch_type) && this.layout_data.equals(parseLayoutResult.layout_data) && this.parse_layout_cost_ms.equals(parseLayoutResult.parse_layout_cost_ms);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            // Cached in the inherited field, where 0 means unset. With an unknown hash of 1 and
            // field hashes of 2, 3 and 4, the value is ((1*37+2)*37+3)*37+4 = 53506.
            hashCode = (((this.unknownFields().hashCode() * 37 + this.arch_type.hashCode()) * 37 + this.layout_data.hashCode()) * 37 + this.parse_layout_cost_ms.hashCode());
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public final ParseLayoutResultBuilder newBuilder() {
        final ParseLayoutResultBuilder builder = new ParseLayoutResultBuilder();
        builder.archType = this.arch_type;
        builder.layoutData = this.layout_data;
        builder.parseLayoutCostMs = this.parse_layout_cost_ms;
        // Unknown fields are copied so that a rebuilt result keeps them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(", arch_type=");
        sb.append(this.arch_type);
        sb.append(", layout_data=");
        sb.append(this.layout_data);
        sb.append(", parse_layout_cost_ms=");
        sb.append(this.parse_layout_cost_ms);
        // The leading ", " of the first field is replaced by the opening text, and a closing brace
        // ends the string.
        sb.replace(0, 2, "FuncParamsX9bb38e3e35b0bd6c{");
        sb.append('}');
        return sb.toString();
    }
}
