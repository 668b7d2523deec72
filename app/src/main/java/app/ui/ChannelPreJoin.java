/*
 * Immutable Wire message pairing a required 64-bit channel id (tag 1) with a required pre-join
 * flag (tag 2), plus unknown fields. ChannelPreJoinAdapter decodes into ChannelPreJoinBuilder,
 * whose build calls the three-argument constructor; newBuilder goes the other way. Equality and
 * the cached hash both include unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ChannelPreJoin extends Message<ChannelPreJoin, ChannelPreJoinBuilder> {
    public static final ProtoAdapter<ChannelPreJoin> ADAPTER = new ChannelPreJoinAdapter();
    /**
     * Defaults of 0 and false are exposed as constants, but the constructor does not apply them. A
     * value left null in the builder therefore stops build rather than being defaulted.
     */
    public static final Long DEFAULT_CHANNEL_ID = 0L;
    public static final Boolean DEFAULT_IS_PRE_JOIN = false;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long channel_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 2)
    public final Boolean is_pre_join;

    public ChannelPreJoin(Long channelId, Boolean isPreJoin) {
        this(channelId, isPreJoin, ByteString.EMPTY);
    }

    /**
     * Values are stored as given with no null check; equals and hashCode dereference both, relying
     * on build having refused nulls.
     */
    public ChannelPreJoin(Long channelId, Boolean isPreJoin, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.channel_id = channelId;
        this.is_pre_join = isPreJoin;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelPreJoin)) {
            return false;
        }
        ChannelPreJoin o = (ChannelPreJoin) other;
        // Unknown fields must match before channel_id and is_pre_join are compared.
        if (unknownFields().equals(o.unknownFields())) {
            if (!this.channel_id.equals(o.channel_id)) {
                return z;
            }
            if (this.is_pre_join.equals(o.is_pre_join)) {
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the superclass's cached hash; 0 means not yet computed.
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        // Combines unknown fields, channel_id and is_pre_join with a multiplier of 37, in that
        // order.
        int hash = ((((unknownFields().hashCode() * 37) + this.channel_id.hashCode()) * 37) + this.is_pre_join.hashCode());
        hashCode = hash;
        return hash;
    }

    @Override
    public ChannelPreJoinBuilder newBuilder() {
        ChannelPreJoinBuilder builder = new ChannelPreJoinBuilder();
        builder.channel_id = this.channel_id;
        builder.is_pre_join = this.is_pre_join;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part begins with ", ", and the replace below turns the first two characters into a
        // fixed label and a brace, e.g. label{channel_id=7, is_pre_join=true}.
        builder.append(", channel_id=");
        builder.append(this.channel_id);
        builder.append(", is_pre_join=");
        builder.append(this.is_pre_join);
        builder.replace(0, 2, "FuncParamsX72aa2957b0c6c7b4{");
        builder.append('}');
        return builder.toString();
    }
}
