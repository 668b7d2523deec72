/*
 * Immutable Wire protobuf message with six required fields: five values of LinkMic and MultiGuest
 * types at tags 1 to 5 and a Long join_direct_type at tag 6, plus unknown fields.
 * LinkMicMultiLiveBizJoinDirectParamsAdapter, stored in ADAPTER, encodes and decodes it.
 * LinkMicMultiLiveBizJoinDirectParamsBuilder checks that all six are set before it calls the
 * constructor. Fields are declared out of tag order, but the constructors, equals, hashCode,
 * newBuilder, toString and the adapter all work in tag order 1 to 6.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMultiLiveBizJoinDirectParams extends Message<LinkMicMultiLiveBizJoinDirectParams, LinkMicMultiLiveBizJoinDirectParamsBuilder> {
    public static final ProtoAdapter<LinkMicMultiLiveBizJoinDirectParams> ADAPTER = new LinkMicMultiLiveBizJoinDirectParamsAdapter();
    /**
     * Per-field default values, one for each of the six fields; the Long default for
     * join_direct_type is 0.
     */
    public static final LinkMicMultiBizJoinDirectLinkType DEFAULT_LINK_TYPE = LinkMicMultiBizJoinDirectLinkType.VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_VIDEO;
    public static final Long DEFAULT_JOIN_DIRECT_TYPE = Long.valueOf(0);
    public static final LinkMicAgreeStatus DEFAULT_REPLY_TYPE = LinkMicAgreeStatus.VAR_LINK_MIC_AGREE_STATUS_UNKNOWN;
    public static final LinkMicAudienceUserReturnType DEFAULT_USER_RETURN_TYPE = LinkMicAudienceUserReturnType.VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_NONE;
    public static final MultiGuestOutsideRoomInviteSource DEFAULT_OUTSIDE_ROOM_INVITE_SOURCE = MultiGuestOutsideRoomInviteSource.VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_UNKNOWN;
    public static final LinkMicShareRevenueSetting DEFAULT_SHARE_REVENUE_SETTING = LinkMicShareRevenueSetting.VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_NOT_SET;
    public static final long serialVersionUID = 0;
    /**
     * Declaration order is not tag order: link_type is 1, reply_type 2, user_return_type 3,
     * share_revenue_setting 4, outside_room_invite_source 5 and join_direct_type 6.
     */
    @WireField(adapter = "link_mic_sdk.proto.MultiGuestOutsideRoomInviteSource#ADAPTER", label = WireField.Label.REQUIRED, tag = 5)
    public final MultiGuestOutsideRoomInviteSource outside_room_invite_source;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 6)
    public final Long join_direct_type;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicMultiBizJoinDirectLinkType#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicMultiBizJoinDirectLinkType link_type;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicAgreeStatus#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LinkMicAgreeStatus reply_type;
    @WireField(adapter = "link_mic_sdk.proto.LinkmicShareRevenueSetting#ADAPTER", label = WireField.Label.REQUIRED, tag = 4)
    public final LinkMicShareRevenueSetting share_revenue_setting;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicAudienceUserReturnType#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final LinkMicAudienceUserReturnType user_return_type;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicMultiLiveBizJoinDirectParams)) {
            return false;
        }
        LinkMicMultiLiveBizJoinDirectParams linkMicMultiLiveBizJoinDirectParams = (LinkMicMultiLiveBizJoinDirectParams) obj;
        // All six fields are required, so each is compared with a direct equals call; the unknown
        // fields are compared first and must also match.
        if (unknownFields().equals(linkMicMultiLiveBizJoinDirectParams.unknownFields()) && this.link_type.equals(linkMicMultiLiveBizJoinDirectParams.link_type) && this.reply_type.equals(linkMicMultiLiveBizJoinDirectParams.reply_type) && this.user_return_type.equals(linkMicMultiLiveBizJoinDirectParams.user_return_type) && this.share_revenue_setting.equals(linkMicMultiLiveBizJoinDirectParams.share_revenue_setting) && this.outside_room_invite_source.equals(linkMicMultiLiveBizJoinDirectParams.outside_room_invite_source) && this.join_direct_type.equals(linkMicMultiLiveBizJoinDirectParams.join_direct_type)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds the unknown-fields hash and the six fields in tag order with multiplier 37,
        // wrapping on int overflow, and caches the result unless it is zero. Example: unknown hash
        // 0 and a hash of 1 for each field give 37^5+37^4+37^3+37^2+37+1 = 71270178.
        int hashCode = (((((((((((unknownFields().hashCode() * 37) + this.link_type.hashCode()) * 37) + this.reply_type.hashCode()) * 37) + this.user_return_type.hashCode()) * 37) + this.share_revenue_setting.hashCode()) * 37) + this.outside_room_invite_source.hashCode()) * 37) + this.join_direct_type.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final LinkMicMultiLiveBizJoinDirectParamsBuilder newBuilder() {
        LinkMicMultiLiveBizJoinDirectParamsBuilder linkMicMultiLiveBizJoinDirectParamsBuilder = new LinkMicMultiLiveBizJoinDirectParamsBuilder();
        linkMicMultiLiveBizJoinDirectParamsBuilder.link_type = this.link_type;
        linkMicMultiLiveBizJoinDirectParamsBuilder.reply_type = this.reply_type;
        linkMicMultiLiveBizJoinDirectParamsBuilder.user_return_type = this.user_return_type;
        linkMicMultiLiveBizJoinDirectParamsBuilder.share_revenue_setting = this.share_revenue_setting;
        linkMicMultiLiveBizJoinDirectParamsBuilder.outside_room_invite_source = this.outside_room_invite_source;
        linkMicMultiLiveBizJoinDirectParamsBuilder.join_direct_type = this.join_direct_type;
        linkMicMultiLiveBizJoinDirectParamsBuilder.addUnknownFields(unknownFields());
        return linkMicMultiLiveBizJoinDirectParamsBuilder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", link_type=");
        sb.append(this.link_type);
        sb.append(", reply_type=");
        sb.append(this.reply_type);
        sb.append(", user_return_type=");
        sb.append(this.user_return_type);
        sb.append(", share_revenue_setting=");
        sb.append(this.share_revenue_setting);
        sb.append(", outside_room_invite_source=");
        sb.append(this.outside_room_invite_source);
        sb.append(", join_direct_type=");
        sb.append(this.join_direct_type);
        // Every field is printed because none is optional; the ", " before the first entry is
        // replaced by the class name and opening brace.
        sb.replace(0, 2, "LinkMicMultiLiveBizJoinDirectParams{");
        sb.append('}');
        return sb.toString();
    }

    /**
     * Builds a message with no unknown fields; the arguments come in tag order, not in field
     * declaration order.
     */
    public LinkMicMultiLiveBizJoinDirectParams(LinkMicMultiBizJoinDirectLinkType linkMicMultiBizJoinDirectLinkType, LinkMicAgreeStatus linkMicAgreeStatus, LinkMicAudienceUserReturnType linkMicAudienceUserReturnType, LinkMicShareRevenueSetting linkMicShareRevenueSetting, MultiGuestOutsideRoomInviteSource multiGuestOutsideRoomInviteSource, Long l) {
        this(linkMicMultiBizJoinDirectLinkType, linkMicAgreeStatus, linkMicAudienceUserReturnType, linkMicShareRevenueSetting, multiGuestOutsideRoomInviteSource, l, ByteString.EMPTY);
    }

    /**
     * No null checks here: only the builder enforces that all six are present, and equals and
     * hashCode dereference each field.
     */
    public LinkMicMultiLiveBizJoinDirectParams(LinkMicMultiBizJoinDirectLinkType linkMicMultiBizJoinDirectLinkType, LinkMicAgreeStatus linkMicAgreeStatus, LinkMicAudienceUserReturnType linkMicAudienceUserReturnType, LinkMicShareRevenueSetting linkMicShareRevenueSetting, MultiGuestOutsideRoomInviteSource multiGuestOutsideRoomInviteSource, Long l, ByteString byteString) {
        super(ADAPTER, byteString);
        this.link_type = linkMicMultiBizJoinDirectLinkType;
        this.reply_type = linkMicAgreeStatus;
        this.user_return_type = linkMicAudienceUserReturnType;
        this.share_revenue_setting = linkMicShareRevenueSetting;
        this.outside_room_invite_source = multiGuestOutsideRoomInviteSource;
        this.join_direct_type = l;
    }
}
