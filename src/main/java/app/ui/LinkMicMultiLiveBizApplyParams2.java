/*
 * Holds an immutable apply request with six required fields (link type, anchor id, audience return
 * type, follow flag, revenue-sharing setting and game session id), one optional string
 * request_param, and unknown protobuf fields as raw bytes. The optional field is handled apart
 * from the rest: equality uses ListUtils15.equalsNullable, hashing adds 0 when it is null and
 * toString skips it. newBuilder copies every field into a LinkMicMultiLiveBizApplyParamsBuilder,
 * and wire conversion goes through the ADAPTER given to the Message superclass.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMultiLiveBizApplyParams2 extends Message<LinkMicMultiLiveBizApplyParams2, LinkMicMultiLiveBizApplyParamsBuilder> {
    public static final ProtoAdapter<LinkMicMultiLiveBizApplyParams2> ADAPTER = new LinkMicMultiLiveBizApplyParamsAdapter();
    /**
     * Boxed 0 used as the link_type default. The anchor id and game session id defaults below
     * reuse this same object.
     */
    public static final Long DEFAULT_LINK_TYPE = 0L;
    /**
     * Refers to DEFAULT_LINK_TYPE by simple name, so it must stay declared after it; placing it
     * above would be an illegal forward reference.
     */
    public static final Long DEFAULT_ANCHOR_ID = DEFAULT_LINK_TYPE;
    public static final LinkMicAudienceUserReturnType DEFAULT_USER_RETURN_TYPE = LinkMicAudienceUserReturnType.VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_NONE;
    public static final Boolean DEFAULT_FOLLOW = Boolean.FALSE;
    public static final LinkMicShareRevenueSetting DEFAULT_SHARE_REVENUE_SETTING = LinkMicShareRevenueSetting.VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_NOT_SET;
    /**
     * Chains through DEFAULT_ANCHOR_ID, so all three Long defaults are the same 0L instance.
     */
    public static final Long DEFAULT_JOIN_GAME_SESSION_ID = DEFAULT_ANCHOR_ID;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long anchor_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 4)
    public final Boolean follow;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 7)
    public final Long join_game_session_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long link_type;
    /**
     * The only field without a REQUIRED label. It may be null, and the builder does not check it.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String request_param;
    @WireField(adapter = "link_mic_sdk.proto.LinkmicShareRevenueSetting#ADAPTER", label = WireField.Label.REQUIRED, tag = 5)
    public final LinkMicShareRevenueSetting share_revenue_setting;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicAudienceUserReturnType#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final LinkMicAudienceUserReturnType user_return_type;

    public LinkMicMultiLiveBizApplyParams2(Long linkType, Long anchorId, LinkMicAudienceUserReturnType userReturnType, Boolean follow, LinkMicShareRevenueSetting shareRevenueSetting, String requestParam, Long joinGameSessionId) {
        this(linkType, anchorId, userReturnType, follow, shareRevenueSetting, requestParam, joinGameSessionId, ByteString.EMPTY);
    }

    public LinkMicMultiLiveBizApplyParams2(Long linkType, Long anchorId, LinkMicAudienceUserReturnType userReturnType, Boolean follow, LinkMicShareRevenueSetting shareRevenueSetting, String requestParam, Long joinGameSessionId, ByteString byteString) {
        super(ADAPTER, byteString);
        // Stores the values as given, with no defaults substituted for nulls.
        this.link_type = linkType;
        this.anchor_id = anchorId;
        this.user_return_type = userReturnType;
        this.follow = follow;
        this.share_revenue_setting = shareRevenueSetting;
        this.request_param = requestParam;
        this.join_game_session_id = joinGameSessionId;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicMultiLiveBizApplyParams2)) {
            return false;
        }
        LinkMicMultiLiveBizApplyParams2 linkMicMultiLiveBizApplyParams2 = (LinkMicMultiLiveBizApplyParams2) obj;
        // Required fields are compared with plain equals, while request_param goes through
        // ListUtils15.equalsNullable because it may be null. All eight checks, including the
        // unknown bytes, must pass.
        if (unknownFields().equals(linkMicMultiLiveBizApplyParams2.unknownFields()) && this.link_type.equals(linkMicMultiLiveBizApplyParams2.link_type) && this.anchor_id.equals(linkMicMultiLiveBizApplyParams2.anchor_id) && this.user_return_type.equals(linkMicMultiLiveBizApplyParams2.user_return_type) && this.follow.equals(linkMicMultiLiveBizApplyParams2.follow) && this.share_revenue_setting.equals(linkMicMultiLiveBizApplyParams2.share_revenue_setting) && ListUtils15.equalsNullable(this.request_param, linkMicMultiLiveBizApplyParams2.request_param) && this.join_game_session_id.equals(linkMicMultiLiveBizApplyParams2.join_game_session_id)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Inherited cache. 0 means not computed, so a computed 0 is recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i;
        int hashCode2 = unknownFields().hashCode();
        // Folds in the five required fields that precede request_param, in declaration order,
        // multiplying the running value by 37 between each.
        int hashCode3 = ((((((((((hashCode2 * 37) + this.link_type.hashCode()) * 37) + this.anchor_id.hashCode()) * 37) + this.user_return_type.hashCode()) * 37) + this.follow.hashCode()) * 37) + this.share_revenue_setting.hashCode()) * 37;
        String str = this.request_param;
        // hashCode3 already holds the running value times 37. A null request_param adds 0, so a
        // running value of 370 becomes 370*37 = 13690 before join_game_session_id is added.
        hashCode2 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 37;
        hashCode3 = this.join_game_session_id.hashCode();
        // Stores the finished hash in the cache field and returns it from there.
        this.hashCode = hashCode2 + hashCode3;
        i = this.hashCode;
        return i;
    }

    public final LinkMicMultiLiveBizApplyParamsBuilder newBuilder() {
        LinkMicMultiLiveBizApplyParamsBuilder linkMicMultiLiveBizApplyParamsBuilder = new LinkMicMultiLiveBizApplyParamsBuilder();
        linkMicMultiLiveBizApplyParamsBuilder.linkType = this.link_type;
        linkMicMultiLiveBizApplyParamsBuilder.anchorId = this.anchor_id;
        linkMicMultiLiveBizApplyParamsBuilder.userReturnType = this.user_return_type;
        linkMicMultiLiveBizApplyParamsBuilder.follow = this.follow;
        linkMicMultiLiveBizApplyParamsBuilder.shareRevenueSetting = this.share_revenue_setting;
        linkMicMultiLiveBizApplyParamsBuilder.requestParam = this.request_param;
        linkMicMultiLiveBizApplyParamsBuilder.joinGameSessionId = this.join_game_session_id;
        linkMicMultiLiveBizApplyParamsBuilder.addUnknownFields(unknownFields());
        return linkMicMultiLiveBizApplyParamsBuilder;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", link_type=");
        stringBuilder.append(this.link_type);
        stringBuilder.append(", anchor_id=");
        stringBuilder.append(this.anchor_id);
        stringBuilder.append(", user_return_type=");
        stringBuilder.append(this.user_return_type);
        stringBuilder.append(", follow=");
        stringBuilder.append(this.follow);
        stringBuilder.append(", share_revenue_setting=");
        stringBuilder.append(this.share_revenue_setting);
        // Omitted when null, so the output shows request_param only when it is set.
        if (this.request_param != null) {
            stringBuilder.append(", request_param=");
            stringBuilder.append(this.request_param);
        }
        stringBuilder.append(", join_game_session_id=");
        stringBuilder.append(this.join_game_session_id);
        // Replaces the leading ", " from the first part with the type prefix.
        StringBuilder replace = stringBuilder.replace(0, 2, "LinkMicMultiLiveBizApplyParams{");
        replace.append('}');
        return replace.toString();
    }
}
