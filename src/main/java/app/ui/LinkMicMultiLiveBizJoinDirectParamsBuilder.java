/*
 * Mutable collector for LinkMicMultiLiveBizJoinDirectParams, filled by the adapter while decoding
 * or by newBuilder when copying. build() checks all six fields and passes them to the constructor
 * in tag order, together with the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicMultiLiveBizJoinDirectParamsBuilder extends Message.Builder<LinkMicMultiLiveBizJoinDirectParams, LinkMicMultiLiveBizJoinDirectParamsBuilder> {
    public MultiGuestOutsideRoomInviteSource outside_room_invite_source;
    public Long join_direct_type;
    public LinkMicMultiBizJoinDirectLinkType link_type;
    public LinkMicAgreeStatus reply_type;
    public LinkMicShareRevenueSetting share_revenue_setting;
    public LinkMicAudienceUserReturnType user_return_type;

    @Override
    public final LinkMicMultiLiveBizJoinDirectParams build() {
        // A single null among the six sends all of them to reportMissingFields, each value paired
        // with its field name; throw null raises a NullPointerException if that call returns.
        if (this.link_type == null || this.reply_type == null || this.user_return_type == null || this.share_revenue_setting == null || this.outside_room_invite_source == null || this.join_direct_type == null) {
            ListUtils15.reportMissingFields(this.link_type, "link_type", this.reply_type, "reply_type", this.user_return_type, "user_return_type", this.share_revenue_setting, "share_revenue_setting", this.outside_room_invite_source, "outside_room_invite_source", this.join_direct_type, "join_direct_type");
            throw null;
        }
        return new LinkMicMultiLiveBizJoinDirectParams(this.link_type, this.reply_type, this.user_return_type, this.share_revenue_setting, this.outside_room_invite_source, this.join_direct_type, buildUnknownFields());
    }
}
