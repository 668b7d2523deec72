/*
 * Immutable Wire protobuf message for one layout window: a string id, four double edges, a
 * z-order, a corner radius, business and config ids, an optional position identity, a required
 * spot extra, an optional content link-mic id and a spot id. Instances come from the constructors
 * or from a builder obtained through newBuilder. The shared ADAPTER serializes them, and the
 * superclass receives it along with any unknown fields. equals and hashCode cover all thirteen
 * fields plus the unknown fields, while newBuilder and toString cover the thirteen fields. Adding
 * a field therefore means updating each of these methods together.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutWindow2 extends Message<LayoutWindow2, WindowInfoBuilder> {
    public static final ProtoAdapter<LayoutWindow2> ADAPTER = new WindowInfoAdapter();
    /**
     * Each double default aliases the one before it, ending at DEFAULT_LEFT, so DEFAULT_TOP
     * through DEFAULT_RADIUS are the same boxed 0.0; DEFAULT_SPOT_ID likewise aliases
     * DEFAULT_Z_ORDER's 0L. Changing DEFAULT_LEFT changes every double default.
     */
    public static final Double DEFAULT_LEFT = 0.0D;
    public static final Double DEFAULT_TOP = DEFAULT_LEFT;
    public static final Double DEFAULT_RIGHT = DEFAULT_TOP;
    public static final Double DEFAULT_BOTTOM = DEFAULT_RIGHT;
    public static final Long DEFAULT_Z_ORDER = 0L;
    public static final Double DEFAULT_RADIUS = DEFAULT_BOTTOM;
    public static final Long DEFAULT_SPOT_ID = DEFAULT_Z_ORDER;
    public static final long serialVersionUID = 0L;
    /**
     * Each field's tag and adapter name fix its wire encoding; tags run 1 to 13 in declaration
     * order, and every field except ui_pos (tag 10) and content_link_mic_id (tag 12) is marked
     * REQUIRED.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Double left;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Double top;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final Double right;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED,
            tag = 5
    )
    public final Double bottom;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 6
    )
    public final Long z_order;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED,
            tag = 7
    )
    public final Double radius;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 8
    )
    public final String business_id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 9
    )
    public final String config_id;
    /**
     * Optional, so it may be null; equals, hashCode and toString each handle a null value here.
     */
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicPosIdentity#ADAPTER",
            tag = 10
    )
    public final LinkMicPosIdentity ui_pos;
    @WireField(
            adapter = "link_mic_sdk.proto.WindowSpotExtra#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 11
    )
    public final WindowSpotExtra2 spot_extra;
    /**
     * Optional like ui_pos; a null value contributes 0 to the hash and is left out of toString.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 12
    )
    public final String content_link_mic_id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 13
    )
    public final Long spot_id;

    /**
     * Convenience constructor that starts the message with no unknown fields by passing
     * ByteString.EMPTY.
     */
    public LayoutWindow2(String id, Double left, Double top, Double right, Double bottom, Long z_order, Double radius, String business_id, String config_id, LinkMicPosIdentity ui_pos, WindowSpotExtra2 spot_extra, String content_link_mic_id, Long spot_id) {
        this(id, left, top, right, bottom, z_order, radius, business_id, config_id, ui_pos, spot_extra, content_link_mic_id, spot_id, ByteString.EMPTY);
    }

    /**
     * Stores the arguments as given, without null checks; required fields must be non-null,
     * because equals and hashCode call methods on them directly.
     */
    public LayoutWindow2(String id, Double left, Double top, Double right, Double bottom, Long z_order, Double radius, String business_id, String config_id, LinkMicPosIdentity ui_pos, WindowSpotExtra2 spot_extra, String content_link_mic_id, Long spot_id, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown fields, which equals, hashCode and
        // newBuilder read back through unknownFields().
        super(ADAPTER, unknownFields);
        this.id = id;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.z_order = z_order;
        this.radius = radius;
        this.business_id = business_id;
        this.config_id = config_id;
        this.ui_pos = ui_pos;
        this.spot_extra = spot_extra;
        this.content_link_mic_id = content_link_mic_id;
        this.spot_id = spot_id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LayoutWindow2)) {
            return false;
        } else {
            LayoutWindow2 other = (LayoutWindow2) o;
            // Unknown fields are compared first, then the fields in tag order; the optional ui_pos
            // and content_link_mic_id go through ListUtils15.nullSafeEquals, while every other
            // field calls equals on this instance's value directly.
            return this.unknownFields().equals(other.unknownFields()) && this.id.equals(other.id) && this.left.equals(other.left) && this.top.equals(other.top) && this.right.equals(other.right) && this.bottom.equals(other.bottom) && this.z_order.equals(other.z_order) && this.radius.equals(other.radius) && this.business_id.equals(other.business_id) && this.config_id.equals(other.config_id) && ListUtils15.nullSafeEquals(this.ui_pos, other.ui_pos) && this.spot_extra.equals(other.spot_extra) && ListUtils15.nullSafeEquals(this.content_link_mic_id, other.content_link_mic_id) && this.spot_id.equals(other.spot_id);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a result that happens to be 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            // Folds with a multiplier of 37, seeded with the unknown-fields hash: for each field
            // in tag order, multiply by 37 and add the field's hash. With only two terms a and b
            // this gives a*37+b; int overflow simply wraps.
            result = (((((((((this.unknownFields().hashCode() * 37 + this.id.hashCode()) * 37 + this.left.hashCode()) * 37 +
                    this.top.hashCode()) * 37 + this.right.hashCode()) * 37 + this.bottom.hashCode()) * 37 + this.z_order.hashCode()) *
                    37 + this.radius.hashCode()) * 37 + this.business_id.hashCode()) * 37 + this.config_id.hashCode()) * 37;
            LinkMicPosIdentity uiPos = this.ui_pos;
            int uiPosHash = 0;
            // A null optional field contributes 0 to the fold, and the fold then continues with
            // spot_extra.
            if (uiPos != null) {
                uiPosHash = uiPos.hashCode();
            }

            result = ((result + uiPosHash) * 37 + this.spot_extra.hashCode()) * 37;
            String contentLinkMicId = this.content_link_mic_id;
            int contentLinkMicIdHash = 0;
            if (contentLinkMicId != null) {
                contentLinkMicIdHash = contentLinkMicId.hashCode();
            }

            result = (result + contentLinkMicIdHash) * 37 + this.spot_id.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public WindowInfoBuilder newBuilder() {
        // Field references are assigned as they are, together with the unknown fields; the
        // builder's field names here match the proto names.
        WindowInfoBuilder builder = new WindowInfoBuilder();
        builder.id = this.id;
        builder.left = this.left;
        builder.top = this.top;
        builder.right = this.right;
        builder.bottom = this.bottom;
        builder.z_order = this.z_order;
        builder.radius = this.radius;
        builder.business_id = this.business_id;
        builder.config_id = this.config_id;
        builder.ui_pos = this.ui_pos;
        builder.spot_extra = this.spot_extra;
        builder.content_link_mic_id = this.content_link_mic_id;
        builder.spot_id = this.spot_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Each field is appended with a leading ", " separator, and afterwards the first two
        // characters are replaced by the label. For example ", id=a, left=0.0" becomes
        // "LayoutWindow{id=a, left=0.0}".
        StringBuilder builder = new StringBuilder();
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", right=");
        builder.append(this.right);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append(", z_order=");
        builder.append(this.z_order);
        builder.append(", radius=");
        builder.append(this.radius);
        builder.append(", business_id=");
        builder.append(this.business_id);
        builder.append(", config_id=");
        builder.append(this.config_id);
        // Optional fields are omitted entirely when null rather than printed as null; required
        // fields print whatever they hold.
        if (this.ui_pos != null) {
            builder.append(", ui_pos=");
            builder.append(this.ui_pos);
        }

        builder.append(", spot_extra=");
        builder.append(this.spot_extra);
        if (this.content_link_mic_id != null) {
            builder.append(", content_link_mic_id=");
            builder.append(this.content_link_mic_id);
        }

        builder.append(", spot_id=");
        builder.append(this.spot_id);
        // Replaces the separator before id, which is always appended first, so the text never
        // starts with a comma.
        builder.replace(0, 2, "LayoutWindow{");
        builder.append('}');
        return builder.toString();
    }
}
