/*
 * Immutable Wire protobuf message describing a layout: an optional layout_id, the required
 * layout_key, ratio, mode, has_split_line and dsl_version, and optional nested LayoutInsets in
 * custom_insets, plus preserved unknown fields. LayoutSeiContainerInfoAdapter in ADAPTER handles
 * the wire format and delegates tag 6 to LayoutInsets.ADAPTER. Changed copies are made through
 * newBuilder and LayoutSeiContainerInfoBuilder.build, which checks the five required fields but
 * accepts null for the two optional ones.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutSeiContainerInfo extends Message<LayoutSeiContainerInfo, LayoutSeiContainerInfoBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LayoutSeiContainerInfo> ADAPTER = new LayoutSeiContainerInfoAdapter();
    public static final Double DEFAULT_RATIO = Double.valueOf(0.0d);
    public static final Boolean DEFAULT_HAS_SPLIT_LINE = Boolean.FALSE;
    public static final Long DEFAULT_DSL_VERSION = 0L;
    /**
     * This field is not REQUIRED, so it may be null; encoding omits it, and equals, hashCode and
     * toString each handle the null case.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutInsets#ADAPTER", tag = 6)
    public final LayoutInsets custom_insets;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 7)
    public final Long dsl_version;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 5)
    public final Boolean has_split_line;
    /**
     * Optional like custom_insets, so it may be null.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String layout_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String layout_key;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 4)
    public final String mode;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED, tag = 3)
    public final Double ratio;

    public LayoutSeiContainerInfo(String layout_id, String layout_key, Double ratio, String mode, Boolean has_split_line, LayoutInsets custom_insets, Long dsl_version) {
        this(layout_id, layout_key, ratio, mode, has_split_line, custom_insets, dsl_version, ByteString.EMPTY);
    }

    public LayoutSeiContainerInfo(String layout_id, String layout_key, Double ratio, String mode, Boolean has_split_line, LayoutInsets custom_insets, Long dsl_version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.layout_id = layout_id;
        this.layout_key = layout_key;
        this.ratio = ratio;
        this.mode = mode;
        this.has_split_line = has_split_line;
        this.custom_insets = custom_insets;
        this.dsl_version = dsl_version;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LayoutSeiContainerInfo)) {
            return false;
        }
        LayoutSeiContainerInfo o = (LayoutSeiContainerInfo) other;
        // Optional fields go through EmptyListHolder.equals, while required ones call equals
        // directly on this object's value.
        return unknownFields().equals(o.unknownFields())
                && EmptyListHolder.equals(layout_id, o.layout_id)
                && layout_key.equals(o.layout_key)
                && ratio.equals(o.ratio)
                && mode.equals(o.mode)
                && has_split_line.equals(o.has_split_line)
                && EmptyListHolder.equals(custom_insets, o.custom_insets)
                && dsl_version.equals(o.dsl_version);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String layoutId = this.layout_id;
        // All seven fields are folded in tag order after the unknown-fields hash, and a null
        // optional field contributes 0 before the next multiply by 37.
        int result = ((((((((((((((unknownFields().hashCode() * 37) + (layoutId != null ? layoutId.hashCode() : 0))
                * 37)
                + layout_key.hashCode())
                * 37)
                + ratio.hashCode())
                * 37)
                + mode.hashCode())
                * 37)
                + has_split_line.hashCode())
                * 37)
                + (custom_insets != null ? custom_insets.hashCode() : 0))
                * 37)
                + dsl_version.hashCode());
        this.hashCode = result;
        return result;
    }

    @Override
    public LayoutSeiContainerInfoBuilder newBuilder() {
        LayoutSeiContainerInfoBuilder builder = new LayoutSeiContainerInfoBuilder();
        builder.layoutId = layout_id;
        builder.layoutKey = layout_key;
        builder.ratio = ratio;
        builder.mode = mode;
        builder.hasSplitLine = has_split_line;
        builder.customInsets = custom_insets;
        builder.dslVersion = dsl_version;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Optional fields are left out of the text when null, while required ones are always
        // printed.
        if (layout_id != null) {
            sb.append(", layout_id=");
            sb.append(layout_id);
        }
        sb.append(", layout_key=");
        sb.append(layout_key);
        sb.append(", ratio=");
        sb.append(ratio);
        sb.append(", mode=");
        sb.append(mode);
        sb.append(", has_split_line=");
        sb.append(has_split_line);
        if (custom_insets != null) {
            sb.append(", custom_insets=");
            sb.append(custom_insets);
        }
        sb.append(", dsl_version=");
        sb.append(dsl_version);
        // layout_key is always appended, so the text always begins with the ", " that this
        // replaces; with no layout_id it reads LinkMicLayoutSeiContainerInfo{layout_key=..., and
        // so on.
        sb.replace(0, 2, "LinkMicLayoutSeiContainerInfo{");
        sb.append('}');
        return sb.toString();
    }
}
