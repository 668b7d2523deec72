/*
 * Describes one region of a mixed-stream layout as an immutable protobuf message. It holds the
 * spot it belongs to, an optional link mic id, position and size as doubles, z-orders for three
 * layers, and a radius. Every field except content_link_mic_id is required.
 * LinkMicLayoutMixStreamRegionInfoAdapter serializes and redacts it, and newBuilder hands its
 * values back to a LinkMicLayoutMixStreamRegionInfoBuilder for changes. Equality and the hash
 * cover all ten fields plus the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import X._0xMF;

import okio.ByteString;

public final class LinkMicLayoutMixStreamRegionInfo extends Message<LinkMicLayoutMixStreamRegionInfo, LinkMicLayoutMixStreamRegionInfoBuilder> {
    public static final long serialVersionUID = 0L;

    /**
     * Passed to the superclass by every instance; it is the codec the message encodes itself with.
     */
    public static final ProtoAdapter<LinkMicLayoutMixStreamRegionInfo> ADAPTER = new LinkMicLayoutMixStreamRegionInfoAdapter();

    /**
     * Zero defaults for the numeric fields; build() does not substitute them for missing values
     * and fails instead.
     */
    public static final Double DEFAULT_X = 0d;

    public static final Double DEFAULT_Y = 0d;

    public static final Double DEFAULT_WIDTH = 0d;

    public static final Double DEFAULT_HEIGHT = 0d;

    public static final Long DEFAULT_Z_ORDER_STREAM = 0L;

    public static final Long DEFAULT_Z_ORDER_ROUND_AVATAR = 0L;

    public static final Long DEFAULT_Z_ORDER_GAUSS_BG = 0L;

    public static final Double DEFAULT_RADIUS = 0d;

    /**
     * Required nested message, and the only field that redact replaces, through its own adapter.
     */
    @WireField(tag = 1, adapter = "link_mic_sdk.proto.LinkMicSpotInfo#ADAPTER", label = WireField.Label.REQUIRED)
    public final LinkMicSpotInfo2 spot;

    /**
     * link mic id
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String content_link_mic_id;

    /**
     * No range check in this class: any double, including negative values or NaN, is accepted for
     * the position and size.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED)
    public final Double x;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED)
    public final Double y;

    /**
     * width in the layout
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED)
    public final Double width;

    /**
     * height in the layout
     */
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED)
    public final Double height;

    /**
     * z-order of stream layer
     */
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long z_order_stream;

    /**
     * z-order of round avatar layer
     */
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long z_order_round_avatar;

    /**
     * z-order of gauss background layer
     */
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long z_order_gauss_bg;

    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED)
    public final Double radius;

    public LinkMicLayoutMixStreamRegionInfo(LinkMicSpotInfo2 spot, String content_link_mic_id, Double x, Double y, Double width, Double height, Long z_order_stream, Long z_order_round_avatar, Long z_order_gauss_bg, Double radius) {
        // Passes ByteString.EMPTY as the unknown fields, so messages made this way carry only the
        // declared fields.
        this(spot, content_link_mic_id, x, y, width, height, z_order_stream, z_order_round_avatar, z_order_gauss_bg, radius, ByteString.EMPTY);
    }

    public LinkMicLayoutMixStreamRegionInfo(LinkMicSpotInfo2 spot, String content_link_mic_id, Double x, Double y, Double width, Double height, Long z_order_stream, Long z_order_round_avatar, Long z_order_gauss_bg, Double radius, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.spot = spot;
        this.content_link_mic_id = content_link_mic_id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.z_order_stream = z_order_stream;
        this.z_order_round_avatar = z_order_round_avatar;
        this.z_order_gauss_bg = z_order_gauss_bg;
        this.radius = radius;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkMicLayoutMixStreamRegionInfo)) return false;
        LinkMicLayoutMixStreamRegionInfo o = (LinkMicLayoutMixStreamRegionInfo) other;
        // Required fields use Double.equals and Long.equals, which compare bit patterns. So NaN
        // equals NaN, and 0.0 differs from -0.0, unlike ==. Only the optional content_link_mic_id
        // goes through _0xMF.LJ.
        return unknownFields().equals(o.unknownFields())
        && spot.equals(o.spot)
        && _0xMF.LJ(content_link_mic_id, o.content_link_mic_id)
        && x.equals(o.x)
        && y.equals(o.y)
        && width.equals(o.width)
        && height.equals(o.height)
        && z_order_stream.equals(o.z_order_stream)
        && z_order_round_avatar.equals(o.z_order_round_avatar)
        && z_order_gauss_bg.equals(o.z_order_gauss_bg)
        && radius.equals(o.radius);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. Each step
        // multiplies the running total by 37 and adds the next field's hash, using 0 for a null
        // content_link_mic_id. Double.hashCode follows its equals, so 0.0 and -0.0 hash
        // differently.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + spot.hashCode();
            result = result * 37 + (content_link_mic_id != null ? content_link_mic_id.hashCode() : 0);
            result = result * 37 + x.hashCode();
            result = result * 37 + y.hashCode();
            result = result * 37 + width.hashCode();
            result = result * 37 + height.hashCode();
            result = result * 37 + z_order_stream.hashCode();
            result = result * 37 + z_order_round_avatar.hashCode();
            result = result * 37 + z_order_gauss_bg.hashCode();
            result = result * 37 + radius.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicLayoutMixStreamRegionInfoBuilder newBuilder() {
        LinkMicLayoutMixStreamRegionInfoBuilder builder = new LinkMicLayoutMixStreamRegionInfoBuilder();
        builder.spot = spot;
        builder.content_link_mic_id = content_link_mic_id;
        builder.x = x;
        builder.y = y;
        builder.width = width;
        builder.height = height;
        builder.z_order_stream = z_order_stream;
        builder.z_order_round_avatar = z_order_round_avatar;
        builder.z_order_gauss_bg = z_order_gauss_bg;
        builder.radius = radius;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Spot is always appended first, so the replace of its leading ", " always finds two
        // characters. A null content_link_mic_id is left out, giving e.g.
        // LinkMicLayoutMixStreamRegionInfo{spot=..., x=0.0, y=0.0, ...}.
        StringBuilder builder = new StringBuilder();
        builder.append(", spot=").append(spot);
        if (content_link_mic_id != null) builder.append(", content_link_mic_id=").append(content_link_mic_id);
        builder.append(", x=").append(x);
        builder.append(", y=").append(y);
        builder.append(", width=").append(width);
        builder.append(", height=").append(height);
        builder.append(", z_order_stream=").append(z_order_stream);
        builder.append(", z_order_round_avatar=").append(z_order_round_avatar);
        builder.append(", z_order_gauss_bg=").append(z_order_gauss_bg);
        builder.append(", radius=").append(radius);
        return builder.replace(0, 2, "LinkMicLayoutMixStreamRegionInfo{").append('}').toString();
    }
}
