/*
 * Immutable Wire protobuf message with twelve tagged fields. Six are required: invoke_id,
 * invite_type, max_position, scene_version, anchor_invite_source and notice_confirmed. The
 * optional ones are position data, an invitee, a layout id, a repeated list of
 * LinkMicInviteeParam2 entries, a string-to-string map and a packed list of longs. Instances come
 * from LinkMicInviteParamBuilder, which LinkMicInviteParamAdapter also uses while decoding, and
 * newBuilder turns a message back into a builder for edits. equals, hashCode and toString treat
 * required fields as non-null and check optional ones, which matches the builder refusing to build
 * while any required field is null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class LinkMicInviteParam2 extends Message<LinkMicInviteParam2, LinkMicInviteParamBuilder> {
    /**
     * This is the shared adapter; the constructor hands it to super, so serializing any instance
     * goes through LinkMicInviteParamAdapter.
     */
    public static final ProtoAdapter<LinkMicInviteParam2> ADAPTER = new LinkMicInviteParamAdapter();
    /**
     * The builder does not substitute these defaults, so a required field left null still fails
     * build.
     */
    public static final LinkMicInviteType DEFAULT_INVITE_TYPE = LinkMicInviteType.VAR_LINK_MIC_INVITE_TYPE_LEGACY_INVITEE;
    /**
     * The three Long defaults below all refer to this one boxed 0L value through the chain of
     * assignments.
     */
    public static final Long DEFAULT_MAX_POSITION = 0L;
    public static final Long DEFAULT_SCENE_VERSION = DEFAULT_MAX_POSITION;
    public static final Long DEFAULT_ANCHOR_INVITE_SOURCE = DEFAULT_SCENE_VERSION;
    public static final Boolean DEFAULT_NOTICE_CONFIRMED = Boolean.FALSE;
    public static final long serialVersionUID = 0;
    
    /**
     * Declaration order here differs from tag order; the tag in each WireField annotation fixes
     * the field's number on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 10)
    public final Long anchor_invite_source;
    
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", tag = 3)
    public final LinkMicLinkUser2 invitee;
    
    @WireField(adapter = "link_mic_sdk.proto.LinkMicInviteType#ADAPTER", label = WireField.Label.REQUIRED, tag = 4)
    public final LinkMicInviteType invite_type;
    
    /**
     * The builder starts this list, the map and out_room_invitee_list as empty collections, which
     * is why equals, hashCode and toString call methods on them without null checks.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicInviteeParam#ADAPTER", label = WireField.Label.REPEATED, tag = 5)
    public final List<LinkMicInviteeParam2> invitee_list;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String invoke_id;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final Map<String, String> extra;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 7)
    public final Long max_position;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 8)
    public final Long scene_version;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public final String layout_id;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 11)
    public final Boolean notice_confirmed;
    
    @WireField(adapter = "link_mic_sdk.proto.LinkMicPositionData#ADAPTER", tag = 2)
    public final LinkMicPositionData2 position_data;
    /**
     * PACKED means all values go out as one length-delimited record under tag 12 instead of one
     * record per value.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.PACKED, tag = 12)
    public final List<Long> out_room_invitee_list;

    /**
     * Convenience constructor for a message with no unknown fields; it passes ByteString.EMPTY to
     * the full constructor.
     */
    public LinkMicInviteParam2(String str, LinkMicPositionData2 linkMicPositionData2, LinkMicLinkUser2 linkMicLinkUser2, LinkMicInviteType linkMicInviteType, List<LinkMicInviteeParam2> list, Map<String, String> map, Long l, Long l2, String str2, Long l3, Boolean bool, List<Long> list2) {
        this(str, linkMicPositionData2, linkMicLinkUser2, linkMicInviteType, list, map, l, l2, str2, l3, bool, list2, ByteString.EMPTY);
    }

    public LinkMicInviteParam2(String str, LinkMicPositionData2 linkMicPositionData2, LinkMicLinkUser2 linkMicLinkUser2, LinkMicInviteType linkMicInviteType, List<LinkMicInviteeParam2> list, Map<String, String> map, Long l, Long l2, String str2, Long l3, Boolean bool, List<Long> list2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.invoke_id = str;
        this.position_data = linkMicPositionData2;
        this.invitee = linkMicLinkUser2;
        this.invite_type = linkMicInviteType;
        // The list and map fields go through ListUtils15 helpers together with their field names.
        // Every other value is stored exactly as passed, with no null checks here.
        this.invitee_list = ListUtils15.immutableCopyOfList("invitee_list", list);
        this.extra = ListUtils15.immutableCopyOfMap("extra", map);
        this.max_position = l;
        this.scene_version = l2;
        this.layout_id = str2;
        this.anchor_invite_source = l3;
        this.notice_confirmed = bool;
        this.out_room_invitee_list = ListUtils15.immutableCopyOfList("out_room_invitee_list", list2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicInviteParam2)) {
            return false;
        }
        LinkMicInviteParam2 linkMicInviteParam = (LinkMicInviteParam2) obj;
        // Required fields are compared with equals directly, while the optional position_data,
        // invitee and layout_id use nullSafeEquals. Unknown fields take part too, so two messages
        // that differ only in unknown bytes are not equal.
        if (!unknownFields().equals(linkMicInviteParam.unknownFields()) || !this.invoke_id.equals(linkMicInviteParam.invoke_id) || !ListUtils15.nullSafeEquals(this.position_data, linkMicInviteParam.position_data) || !ListUtils15.nullSafeEquals(this.invitee, linkMicInviteParam.invitee) || !this.invite_type.equals(linkMicInviteParam.invite_type) || !this.invitee_list.equals(linkMicInviteParam.invitee_list) || !this.extra.equals(linkMicInviteParam.extra) || !this.max_position.equals(linkMicInviteParam.max_position) || !this.scene_version.equals(linkMicInviteParam.scene_version) || !ListUtils15.nullSafeEquals(this.layout_id, linkMicInviteParam.layout_id) || !this.anchor_invite_source.equals(linkMicInviteParam.anchor_invite_source) || !this.notice_confirmed.equals(linkMicInviteParam.notice_confirmed) || !this.out_room_invitee_list.equals(linkMicInviteParam.out_room_invitee_list)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // this.hashCode is the cache field inherited from Message, and 0 means not yet computed. A
        // message whose hash really is 0 therefore recomputes it on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash starts from unknownFields' hash. For each field in tag order it multiplies the
        // running value by 37 and adds that field's hash, and a null optional field adds 0. For
        // example, with an unknown hash of 0 and an invoke_id hash of 5, the first step gives (5 +
        // 0*37)*37 = 185.
        int hashCode = (this.invoke_id.hashCode() + (unknownFields().hashCode() * 37)) * 37;
        LinkMicPositionData2 linkMicPositionData2 = this.position_data;
        int hashCode2 = (hashCode + (linkMicPositionData2 != null ? linkMicPositionData2.hashCode() : 0)) * 37;
        LinkMicLinkUser2 linkMicLinkUser2 = this.invitee;
        int hashCode3 = ((((((hashCode2 + (linkMicLinkUser2 != null ? linkMicLinkUser2.hashCode() : 0)) * 37 + this.invite_type.hashCode()) * 37 + this.invitee_list.hashCode()) * 37 + this.extra.hashCode()) * 37 + this.max_position.hashCode()) * 37 + this.scene_version.hashCode()) * 37;
        String str = this.layout_id;
        int hashCode4 = (((hashCode3 + (str != null ? str.hashCode() : 0)) * 37 + this.anchor_invite_source.hashCode()) * 37 + this.notice_confirmed.hashCode()) * 37 + this.out_room_invitee_list.hashCode();
        this.hashCode = hashCode4;
        return hashCode4;
    }

    @Override
    public final LinkMicInviteParamBuilder newBuilder() {
        // Fills a fresh builder with every field and the unknown bytes. The lists and the map pass
        // through ListUtils15 copy helpers, while strings, numbers and nested messages are handed
        // over as the same references.
        LinkMicInviteParamBuilder linkMicInviteParamBuilder = new LinkMicInviteParamBuilder();
        linkMicInviteParamBuilder.invokeId = this.invoke_id;
        linkMicInviteParamBuilder.positionData = this.position_data;
        linkMicInviteParamBuilder.invitee = this.invitee;
        linkMicInviteParamBuilder.inviteType = this.invite_type;
        linkMicInviteParamBuilder.inviteeList = ListUtils15.copyOfList("invitee_list", this.invitee_list);
        linkMicInviteParamBuilder.extra = ListUtils15.copyOfMap("extra", this.extra);
        linkMicInviteParamBuilder.maxPosition = this.max_position;
        linkMicInviteParamBuilder.sceneVersion = this.scene_version;
        linkMicInviteParamBuilder.layoutId = this.layout_id;
        linkMicInviteParamBuilder.anchorInviteSource = this.anchor_invite_source;
        linkMicInviteParamBuilder.noticeConfirmed = this.notice_confirmed;
        linkMicInviteParamBuilder.outRoomInviteeList = ListUtils15.copyOfList("out_room_invitee_list", this.out_room_invitee_list);
        linkMicInviteParamBuilder.addUnknownFields(unknownFields());
        return linkMicInviteParamBuilder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Every part starts with ", ", and invoke_id is always appended first, so replace(0, 2,
        // ...) later swaps that leading separator for the label. Null optional fields and empty
        // collections are skipped. For invoke_id "a" with only the required fields set, the result
        // reads LinkMicInviteParam{invoke_id=a, invite_type=..., max_position=0, scene_version=0,
        // anchor_invite_source=0, notice_confirmed=false}.
        sb.append(", invoke_id=");
        sb.append(this.invoke_id);
        if (this.position_data != null) {
            sb.append(", position_data=");
            sb.append(this.position_data);
        }
        if (this.invitee != null) {
            sb.append(", invitee=");
            sb.append(this.invitee);
        }
        sb.append(", invite_type=");
        sb.append(this.invite_type);
        if (!this.invitee_list.isEmpty()) {
            sb.append(", invitee_list=");
            sb.append(this.invitee_list);
        }
        if (!this.extra.isEmpty()) {
            sb.append(", extra=");
            sb.append(this.extra);
        }
        sb.append(", max_position=");
        sb.append(this.max_position);
        sb.append(", scene_version=");
        sb.append(this.scene_version);
        if (this.layout_id != null) {
            sb.append(", layout_id=");
            sb.append(this.layout_id);
        }
        sb.append(", anchor_invite_source=");
        sb.append(this.anchor_invite_source);
        sb.append(", notice_confirmed=");
        sb.append(this.notice_confirmed);
        if (!this.out_room_invitee_list.isEmpty()) {
            sb.append(", out_room_invitee_list=");
            sb.append(this.out_room_invitee_list);
        }
        // The label is LinkMicInviteParam, without the 2 of the class name.
        sb.replace(0, 2, "LinkMicInviteParam{");
        sb.append('}');
        return sb.toString();
    }
}
