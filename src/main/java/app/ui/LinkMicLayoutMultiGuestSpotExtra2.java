/*
 * Immutable protobuf message with four boolean flags, two 64-bit numbers and an optional byte
 * string, each bound to its tag and scalar adapter by Wire annotations. The six scalar fields are
 * required, and the builder refuses to build without them, so instances made by the builder or the
 * adapter always have them non-null. equals and hashCode include unknown fields, and the hash is
 * cached in Message's hashCode field after first use. newBuilder copies all state back out so that
 * a modified copy can be built.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLayoutMultiGuestSpotExtra2 extends Message<LinkMicLayoutMultiGuestSpotExtra2, LinkMicLayoutMultiGuestSpotExtraBuilder> {
    public static final ProtoAdapter<LinkMicLayoutMultiGuestSpotExtra2> ADAPTER = new LinkMicLayoutMultiGuestSpotExtraAdapter();
    /**
     * The defaults are chained references, so every boolean default is the same false value and
     * both Long defaults are 0.
     */
    public static final Boolean DEFAULT_IS_ENLARGED = false;
    public static final Boolean DEFAULT_IS_SINGLE_ZOOM_ENABLED = DEFAULT_IS_ENLARGED;
    public static final Boolean DEFAULT_IS_DOUBLE_ZOOM_ENABLED = DEFAULT_IS_SINGLE_ZOOM_ENABLED;
    public static final Boolean DEFAULT_IS_SWITCH_SPOT_ENABLED = DEFAULT_IS_DOUBLE_ZOOM_ENABLED;
    public static final Long DEFAULT_SPOT_RANK = 0L;
    public static final Long DEFAULT_CONTENT_POSITION_TYPE = DEFAULT_SPOT_RANK;
    /**
     * The byte field defaults to the empty byte string.
     */
    public static final ByteString DEFAULT_SOCIAL_GAME_USER = ByteString.EMPTY;

    public static final long serialVersionUID = 0;

    /**
     * Tags 1 to 6 are required. equals and hashCode call methods on these fields without null
     * checks, so they depend on the builder's required-field check.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean is_enlarged;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean is_single_zoom_enabled;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean is_double_zoom_enabled;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean is_switch_spot_enabled;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long spot_rank;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long content_position_type;
    /**
     * Tag 7 has no label, so it is optional and may be null. hashCode and toString check it for
     * null.
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString social_game_user;

    /**
     * Convenience constructor for a message that has no unknown fields.
     */
    public LinkMicLayoutMultiGuestSpotExtra2(Boolean is_enlarged, Boolean is_single_zoom_enabled, Boolean is_double_zoom_enabled, Boolean is_switch_spot_enabled, Long spot_rank, Long content_position_type, ByteString social_game_user) {
        this(is_enlarged, is_single_zoom_enabled, is_double_zoom_enabled, is_switch_spot_enabled, spot_rank, content_position_type, social_game_user, ByteString.EMPTY);
    }

    /**
     * Stores each value as given. unknownFields is handed to Message so the adapter can write
     * those bytes again when encoding.
     */
    public LinkMicLayoutMultiGuestSpotExtra2(Boolean is_enlarged, Boolean is_single_zoom_enabled, Boolean is_double_zoom_enabled, Boolean is_switch_spot_enabled, Long spot_rank, Long content_position_type, ByteString social_game_user, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.is_enlarged = is_enlarged;
        this.is_single_zoom_enabled = is_single_zoom_enabled;
        this.is_double_zoom_enabled = is_double_zoom_enabled;
        this.is_switch_spot_enabled = is_switch_spot_enabled;
        this.spot_rank = spot_rank;
        this.content_position_type = content_position_type;
        this.social_game_user = social_game_user;
    }

    /**
     * Copies every field and the unknown bytes into a fresh builder. Calling build on the
     * unchanged builder gives a message equal to this one.
     */
    public LinkMicLayoutMultiGuestSpotExtraBuilder newBuilder() {
        LinkMicLayoutMultiGuestSpotExtraBuilder builder = new LinkMicLayoutMultiGuestSpotExtraBuilder();
        builder.isEnlarged = this.is_enlarged;
        builder.isSingleZoomEnabled = this.is_single_zoom_enabled;
        builder.isDoubleZoomEnabled = this.is_double_zoom_enabled;
        builder.isSwitchSpotEnabled = this.is_switch_spot_enabled;
        builder.spotRank = this.spot_rank;
        builder.contentPositionType = this.content_position_type;
        builder.socialGameUser = this.social_game_user;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicLayoutMultiGuestSpotExtra2)) {
            return false;
        } else {
            LinkMicLayoutMultiGuestSpotExtra2 extra = (LinkMicLayoutMultiGuestSpotExtra2) other;
            // Unknown fields are compared first. The six required fields are then compared with
            // equals directly, and only the optional bytes go through the shared helper.
            return this.unknownFields().equals(extra.unknownFields()) && this.is_enlarged.equals(extra.is_enlarged) && this.is_single_zoom_enabled.equals(extra.is_single_zoom_enabled) && this.is_double_zoom_enabled.equals(extra.is_double_zoom_enabled) && this.is_switch_spot_enabled.equals(extra.is_switch_spot_enabled) && this.spot_rank.equals(extra.spot_rank) && this.content_position_type.equals(extra.content_position_type) && ListUtils15.equal(this.social_game_user, extra.social_game_user);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Uses the usual 37-multiplier hash over the unknown fields and then each field in tag
            // order. Example: if only is_enlarged differs, the Boolean hashes 1231 and 1237 differ
            // by 6, and that difference is multiplied by 37 six more times, wrapping on int
            // overflow.
            result = ((((((this.unknownFields().hashCode() * 37 + this.is_enlarged.hashCode()) * 37 + this.is_single_zoom_enabled.hashCode()) * 37 + this.is_double_zoom_enabled.hashCode()) * 37 + this.is_switch_spot_enabled.hashCode()) * 37 + this.spot_rank.hashCode()) * 37 + this.content_position_type.hashCode()) * 37;
            ByteString socialGameUser = this.social_game_user;
            int userHash;
            if (socialGameUser != null) {
                userHash = socialGameUser.hashCode();
            } else {
                userHash = 0;
            }

            // A null byte string adds 0 to the hash.
            result += userHash;
            // The hash is cached here. A hash that comes out as exactly 0 is recomputed on every
            // call, because 0 means "not yet computed".
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with a comma and a space. The replace at the end swaps those first two
        // characters for the class prefix.
        builder.append(", is_enlarged=");
        builder.append(this.is_enlarged);
        builder.append(", is_single_zoom_enabled=");
        builder.append(this.is_single_zoom_enabled);
        builder.append(", is_double_zoom_enabled=");
        builder.append(this.is_double_zoom_enabled);
        builder.append(", is_switch_spot_enabled=");
        builder.append(this.is_switch_spot_enabled);
        builder.append(", spot_rank=");
        builder.append(this.spot_rank);
        builder.append(", content_position_type=");
        builder.append(this.content_position_type);
        // The optional bytes are printed only when present.
        if (this.social_game_user != null) {
            builder.append(", social_game_user=");
            builder.append(this.social_game_user);
        }

        builder.replace(0, 2, "LinkMicLayoutMultiGuestSpotExtra{");
        builder.append('}');
        return builder.toString();
    }
}
