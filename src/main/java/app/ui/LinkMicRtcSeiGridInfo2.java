/*
 * Immutable Wire message describing one grid cell: a required rect, talk flag, z order, corner
 * radius and win_id, plus an optional extra string. Five of the six fields are REQUIRED, so
 * hashCode, equals and toString dereference them directly and only extra is null-checked. The
 * builder enforces that precondition. LinkMicRtcSeiGridInfoAdapter handles the bytes, and unknown
 * tags are kept in unknownFields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicRtcSeiGridInfo2 extends Message<LinkMicRtcSeiGridInfo2, LinkMicRtcSeiGridInfoBuilder> {
    public static final ProtoAdapter<LinkMicRtcSeiGridInfo2> ADAPTER = new LinkMicRtcSeiGridInfoAdapter();
    /**
     * Defaults are not applied by the constructors; required fields are instead enforced as
     * non-null by the builder.
     */
    public static final Double DEFAULT_CORNER_RADIUS = 0.0;
    public static final Boolean DEFAULT_IS_TALK = false;
    public static final Long DEFAULT_WIN_ID = 0L;
    public static final Long DEFAULT_Z_ORDER = 0L;
    public static final long serialVersionUID = 0;
    /**
     * Fields are declared alphabetically, but the tags run 1 to 6 as rect, is_talk, z_order,
     * corner_radius, extra, win_id.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final Double corner_radius;
    /**
     * The only optional field, so it may be null.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String extra;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Boolean is_talk;
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicRect#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final LinkMicRect2 rect;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 6
    )
    public final Long win_id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Long z_order;

    /**
     * Parameters follow tag order rather than declaration order, with win_id (tag 6) last.
     */
    public LinkMicRtcSeiGridInfo2(LinkMicRect2 rect, Boolean is_talk, Long z_order, Double corner_radius, String extra, Long win_id) {
        this(rect, is_talk, z_order, corner_radius, extra, win_id, ByteString.EMPTY);
    }

    public LinkMicRtcSeiGridInfo2(LinkMicRect2 rect, Boolean is_talk, Long z_order, Double corner_radius, String extra, Long win_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.rect = rect;
        this.is_talk = is_talk;
        this.z_order = z_order;
        this.corner_radius = corner_radius;
        this.extra = extra;
        this.win_id = win_id;
    }

    @Override
    public int hashCode() {
        // Zero means the hash is not cached yet; a real zero hash is recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        hashCode = unknownFields().hashCode();
        // Folds fields in tag order with multiplier 37. A null extra contributes 0, so that step
        // is just the previous value times 37.
        hashCode = (((((((((hashCode * 37) + this.rect.hashCode()) * 37) + this.is_talk.hashCode()) * 37) + this.z_order.hashCode()) * 37) + this.corner_radius.hashCode()) * 37) + (this.extra != null ? this.extra.hashCode() : 0);
        hashCode = (hashCode * 37) + this.win_id.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public LinkMicRtcSeiGridInfoBuilder newBuilder() {
        LinkMicRtcSeiGridInfoBuilder builder = new LinkMicRtcSeiGridInfoBuilder();
        builder.rect = rect;
        // The builder uses camelCase names for the snake_case message fields.
        builder.isTalk = is_talk;
        builder.zOrder = z_order;
        builder.cornerRadius = corner_radius;
        builder.extra = extra;
        builder.winId = win_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // The four required fields before extra are always printed; extra is added only when set,
        // and win_id follows so that output stays in tag order.
        StringBuilder append = new StringBuilder(new StringBuilder().append(", rect=").append(this.rect).append(", is_talk=").append(this.is_talk).append(", z_order=").append(this.z_order).append(", corner_radius=").append(this.corner_radius).toString());
        if (this.extra != null) {
            append.append(", extra=").append(this.extra);
        }
        append.append(", win_id=").append(this.win_id);
        // Swaps the leading ", " for the prefix, which is printed without the 2.
        append.replace(0, 2, "LinkMicRtcSeiGridInfo{");
        return append.append('}').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicRtcSeiGridInfo2)) {
            return false;
        }
        LinkMicRtcSeiGridInfo2 o = (LinkMicRtcSeiGridInfo2) other;
        // extra is compared with a null-tolerant helper, while the required fields call equals
        // directly.
        return unknownFields().equals(o.unknownFields()) && this.rect.equals(o.rect) && this.is_talk.equals(o.is_talk) && this.z_order.equals(o.z_order) && this.corner_radius.equals(o.corner_radius) && ListUtils19.equals(this.extra, o.extra) && this.win_id.equals(o.win_id);
    }

}
