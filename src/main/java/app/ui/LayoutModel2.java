/*
 * Holds one layout message as an immutable value with nine tagged fields and any unknown fields
 * kept as raw bytes. Of these, layout_key, ver, ratio, link_layout_container and layout_extra are
 * required. Instances come from LayoutModelBuilder.build() or from LayoutModelAdapter.decode, and
 * newBuilder() turns one back into a builder for changes. The shared ADAPTER encodes, decodes and
 * redacts it. equals and hashCode cover every field plus the unknown bytes, so two messages that
 * differ only in unrecognised tags are unequal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import X._0xMF;

import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class LayoutModel2 extends Message<LayoutModel2, LayoutModelBuilder> {
    public static final long serialVersionUID = 0L;

    public static final ProtoAdapter<LayoutModel2> ADAPTER = new LayoutModelAdapter();

    /**
     * Zero defaults for ver and ratio; build() does not fall back to them and fails instead when
     * either is missing.
     */
    public static final Long DEFAULT_VER = 0L;

    public static final Double DEFAULT_RATIO = 0d;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String layout_id;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String layout_key;

    /**
     * version number
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long ver;

    /**
     * Keyed by string; on the wire each entry becomes its own tag-4 record, built by
     * LayoutModelAdapter.windowsAdapter.
     */
    @WireField(tag = 4, adapter = "link_mic_sdk.proto.LayoutWindow#ADAPTER", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, LayoutWindow2> windows;

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED)
    public final Double ratio;

    @WireField(tag = 6, adapter = "link_mic_sdk.proto.LayoutContainer#ADAPTER", label = WireField.Label.REQUIRED)
    public final LayoutContainer3 link_layout_container;

    /**
     * Packed label: the values travel as one length-delimited run of varints under tag 7, not as
     * one tag per value, matching the asPacked() adapter used by LayoutModelAdapter.
     */
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.PACKED)
    public final List<Long> consumer_list;

    @WireField(tag = 8, adapter = "link_mic_sdk.proto.LinkMicLayoutExtra#ADAPTER", label = WireField.Label.REQUIRED)
    public final LinkMicLayoutExtra2 layout_extra;

    @WireField(tag = 9, adapter = "link_mic_sdk.proto.LinkMicLayoutInsets#ADAPTER")
    public final LayoutInsets custom_insets;

    public LayoutModel2(String layout_id, String layout_key, Long ver, Map<String, LayoutWindow2> windows, Double ratio, LayoutContainer3 link_layout_container, List<Long> consumer_list, LinkMicLayoutExtra2 layout_extra, LayoutInsets custom_insets) {
        // Passes ByteString.EMPTY as the unknown fields, so a message made this way carries only
        // its nine declared fields.
        this(layout_id, layout_key, ver, windows, ratio, link_layout_container, consumer_list, layout_extra, custom_insets, ByteString.EMPTY);
    }

    public LayoutModel2(String layout_id, String layout_key, Long ver, Map<String, LayoutWindow2> windows, Double ratio, LayoutContainer3 link_layout_container, List<Long> consumer_list, LinkMicLayoutExtra2 layout_extra, LayoutInsets custom_insets, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.layout_id = layout_id;
        this.layout_key = layout_key;
        this.ver = ver;
        // The two collection fields hold whatever _0xMF.LJI and _0xMF.LJFF return for the given
        // map and list, tagged with the field name; scalar and message fields are assigned exactly
        // as passed.
        this.windows = _0xMF.LJI("windows", windows);
        this.ratio = ratio;
        this.link_layout_container = link_layout_container;
        this.consumer_list = _0xMF.LJFF("consumer_list", consumer_list);
        this.layout_extra = layout_extra;
        this.custom_insets = custom_insets;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LayoutModel2)) return false;
        LayoutModel2 o = (LayoutModel2) other;
        // Unknown fields are compared first. The optional layout_id and custom_insets go through
        // _0xMF.LJ. Required fields call equals directly, which depends on them being non-null, as
        // build() ensures.
        return unknownFields().equals(o.unknownFields())
        && _0xMF.LJ(layout_id, o.layout_id)
        && layout_key.equals(o.layout_key)
        && ver.equals(o.ver)
        && windows.equals(o.windows)
        && ratio.equals(o.ratio)
        && link_layout_container.equals(o.link_layout_container)
        && consumer_list.equals(o.consumer_list)
        && layout_extra.equals(o.layout_extra)
        && _0xMF.LJ(custom_insets, o.custom_insets);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed; a message whose
        // hash really is 0 recomputes each time. Each step multiplies by 37 and adds the next
        // hash. For example, unknown-field hash h with a null layout_id gives h*37+0, then
        // (h*37)*37 plus the layout_key hash. Overflow wraps silently.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (layout_id != null ? layout_id.hashCode() : 0);
            result = result * 37 + layout_key.hashCode();
            result = result * 37 + ver.hashCode();
            result = result * 37 + windows.hashCode();
            result = result * 37 + ratio.hashCode();
            result = result * 37 + link_layout_container.hashCode();
            result = result * 37 + consumer_list.hashCode();
            result = result * 37 + layout_extra.hashCode();
            result = result * 37 + (custom_insets != null ? custom_insets.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public LayoutModelBuilder newBuilder() {
        LayoutModelBuilder builder = new LayoutModelBuilder();
        builder.layoutId = layout_id;
        builder.layoutKey = layout_key;
        builder.ver = ver;
        builder.windows = _0xMF.LIZLLL("windows", windows);
        builder.ratio = ratio;
        builder.linkLayoutContainer = link_layout_container;
        builder.consumerList = _0xMF.LIZJ("consumer_list", consumer_list);
        builder.layoutExtra = layout_extra;
        builder.customInsets = custom_insets;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Every part starts with ", ", and the final replace swaps the first two characters for
        // the type prefix; required fields guarantee there are at least two. Empty collections and
        // null optionals are left out. For example, key k, ver 2 and ratio 1.5 print as
        // LayoutModel{layout_key=k, ver=2, ratio=1.5, link_layout_container=...,
        // layout_extra=...}.
        StringBuilder builder = new StringBuilder();
        if (layout_id != null) builder.append(", layout_id=").append(layout_id);
        builder.append(", layout_key=").append(layout_key);
        builder.append(", ver=").append(ver);
        if (!windows.isEmpty()) builder.append(", windows=").append(windows);
        builder.append(", ratio=").append(ratio);
        builder.append(", link_layout_container=").append(link_layout_container);
        if (!consumer_list.isEmpty()) builder.append(", consumer_list=").append(consumer_list);
        builder.append(", layout_extra=").append(layout_extra);
        if (custom_insets != null) builder.append(", custom_insets=").append(custom_insets);
        return builder.replace(0, 2, "LayoutModel{").append('}').toString();
    }
}
