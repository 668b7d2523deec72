/*
 * Immutable Wire protobuf message with three int64 fields. multi_linker and cross_linker are
 * optional, layout_layer is required, and unknown fields are kept. Encoding and decoding go
 * through the shared LinkerConfigAdapter held in ADAPTER. equals and the cached hashCode include
 * unknown fields, and newBuilder copies everything into a LinkerConfigBuilder for modified copies.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkerConfig extends Message<LinkerConfig, LinkerConfigBuilder> {
    public static final long serialVersionUID = 0L;

    /**
     * Passed to the superclass constructor, so every instance encodes through this one adapter.
     */
    public static final ProtoAdapter<LinkerConfig> ADAPTER = new LinkerConfigAdapter();

    /**
     * The three defaults chain to one another, so each resolves to 0L.
     */
    public static final Long DEFAULT_MULTI_LINKER = 0L;

    public static final Long DEFAULT_CROSS_LINKER = DEFAULT_MULTI_LINKER;

    public static final Long DEFAULT_LAYOUT_LAYER = DEFAULT_CROSS_LINKER;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long multi_linker;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long cross_linker;

    /**
     * Marked required. LinkerConfigBuilder refuses to build without it, and equals and hashCode
     * call its methods directly, relying on it being non-null.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
    public final Long layout_layer;

    /**
     * Convenience constructor that attaches no unknown fields.
     */
    public LinkerConfig(Long l, Long l2, Long l3) {
        this(l, l2, l3, ByteString.EMPTY);
    }

    public LinkerConfig(Long l, Long l2, Long l3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.multi_linker = l;
        this.cross_linker = l2;
        this.layout_layer = l3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkerConfig)) {
            return false;
        }
        LinkerConfig linkerConfig = (LinkerConfig) obj;
        // Compares unknown fields first. The optional fields are compared null-aware, and
        // layout_layer is compared directly.
        return unknownFields().equals(linkerConfig.unknownFields()) && ListUtils15.equalsNullable(this.multi_linker, linkerConfig.multi_linker) && ListUtils15.equalsNullable(this.cross_linker, linkerConfig.cross_linker) && this.layout_layer.equals(linkerConfig.layout_layer);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed.
        int cachedHash = this.hashCode;
        if (cachedHash != 0) {
            return cachedHash;
        }
        // Combines the parts with multiplier 37, and a null optional field contributes 0. A
        // computed hash that happens to be 0 is recomputed on every call.
        int hashCode = (((unknownFields().hashCode() * 37) + (this.multi_linker != null ? this.multi_linker.hashCode() : 0)) * 37 + (this.cross_linker != null ? this.cross_linker.hashCode() : 0)) * 37 + this.layout_layer.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final LinkerConfigBuilder newBuilder() {
        LinkerConfigBuilder linkerConfigBuilder = new LinkerConfigBuilder();
        linkerConfigBuilder.multi_linker = this.multi_linker;
        linkerConfigBuilder.cross_linker = this.cross_linker;
        linkerConfigBuilder.layout_layer = this.layout_layer;
        // Unknown fields are carried into the builder, so a rebuilt copy keeps them.
        linkerConfigBuilder.addUnknownFields(unknownFields());
        return linkerConfigBuilder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.multi_linker != null) {
            sb.append(", multi_linker=");
            sb.append(this.multi_linker);
        }
        if (this.cross_linker != null) {
            sb.append(", cross_linker=");
            sb.append(this.cross_linker);
        }
        sb.append(", layout_layer=");
        sb.append(this.layout_layer);
        // Every appended part starts with ", ", and layout_layer is always appended, so replacing
        // the first two characters swaps the leading separator for the type label. Example:
        // multi_linker 1 and layout_layer 2 give ", multi_linker=1, layout_layer=2", which becomes
        // label plus "{multi_linker=1, layout_layer=2}".
        sb.replace(0, 2, "FuncParamsXaeaac3ae299ca54f{");
        sb.append('}');
        return sb.toString();
    }
}
