/*
 * Holds one link-mic IM message as an immutable Wire protobuf message. It has five required header
 * fields (id, type, sub-type, mode, receive timestamp), an optional raw business payload, and
 * twenty-two optional nested sub-models, each tied to a proto tag by its @WireField annotation.
 * Instances usually come from LinkMicImModelBuilder.build(), which refuses to build until the
 * required fields are set; newBuilder() goes the other way, copying every field and the unknown
 * fields into a fresh builder for edits. Encoding and decoding go through the shared ADAPTER,
 * which every constructor passes to the Message superclass. equals, hashCode and toString all
 * treat the required fields as non-null and every other field as possibly null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/**
 * Every field is final and set only in the constructor, so an instance never changes after
 * creation; the one mutable piece is the hash cache inherited from Message, which hashCode() fills
 * on first use.
 */
public final class LinkMicImModel2 extends Message<LinkMicImModel2, LinkMicImModelBuilder> {
    /**
     * One adapter instance shared by all messages of this type. It is assigned in the static block
     * at the end of the class and handed to super() by every constructor, so it has to be set
     * before any instance is created.
     */
    public static final ProtoAdapter<LinkMicImModel2> ADAPTER;
    /**
     * Default values for the scalar fields, assigned once in the static block. The constructors
     * and the builder shown here do not apply them: a null argument stays null, and a missing
     * required value makes build() fail rather than fall back to a default.
     */
    public static final Long DEFAULT_MSG_ID;
    public static final LinkMicImType DEFAULT_IM_TYPE;
    public static final LinkMicImSubType2 DEFAULT_SUB_TYPE;
    public static final ImMode DEFAULT_MODE;
    public static final ByteString DEFAULT_BUSINESS_CONTENT;
    public static final Double DEFAULT_RECEIVE_TIMESTAMP;
    /**
     * Fixed serialization version for Java serialization of the message.
     */
    public static final long serialVersionUID = 0L;
    
    /**
     * Tags 1 to 4 and 6 are REQUIRED. build() rejects a builder missing any of them, and equals,
     * hashCode and toString use these fields without null checks.
     */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REQUIRED,
        tag = 1
    )
    public final Long msg_id;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImType#ADAPTER",
        label = WireField.Label.REQUIRED,
        tag = 2
    )
    public final LinkMicImType im_type;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImSubType#ADAPTER",
        label = WireField.Label.REQUIRED,
        tag = 3
    )
    public final LinkMicImSubType2 sub_type;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImMode#ADAPTER",
        label = WireField.Label.REQUIRED,
        tag = 4
    )
    public final ImMode mode;
    
    /**
     * Tag 5 is the only optional scalar field. It holds raw bytes that this class never interprets
     * and that may be null.
     */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        tag = 5
    )
    public final ByteString business_content;
    
    /**
     * Required even though it follows the optional tag 5, so it is checked by build() and appended
     * to toString unconditionally.
     */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.REQUIRED,
        tag = 6
    )
    public final Double receive_timestamp;
    
    /**
     * Tags 7 to 28 are optional nested messages, one field per kind of link-mic event. Any of them
     * may be null, and equals, hashCode and toString each handle the null case.
     */
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImFinishChannelModel#ADAPTER",
        tag = 7
    )
    public final LinkMicImFinishChannelModel2 finish_channel_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImInviteModel#ADAPTER",
        tag = 8
    )
    public final LinkMicImInviteModel2 invite_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImCancelInviteModel#ADAPTER",
        tag = 9
    )
    public final LinkMicImCancelInviteModel2 cancel_invite_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImReplyModel#ADAPTER",
        tag = 10
    )
    public final LinkMicImReplyModel2 reply_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImApplyModel#ADAPTER",
        tag = 11
    )
    public final LinkMicImApplyModel2 apply_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImCancelApplyModel#ADAPTER",
        tag = 12
    )
    public final LinkMicImCancelApplyModel2 cancel_apply_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImPermitModel#ADAPTER",
        tag = 13
    )
    public final LinkMicImPermitModel2 permit_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImLeaveModel#ADAPTER",
        tag = 14
    )
    public final LinkMicImLeaveModel2 leave_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImKickoutModel#ADAPTER",
        tag = 15
    )
    public final LinkMicKickout kickout_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImListChangeModel#ADAPTER",
        tag = 16
    )
    public final ListChangeModel list_change_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImJoinDirectModel#ADAPTER",
        tag = 17
    )
    public final LinkMicImJoinDirectModel2 join_direct_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImJoinRoomDirectModel#ADAPTER",
        tag = 18
    )
    public final LinkMicImJoinRoomDirectModel2 join_room_direct_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImInviteGroupModel#ADAPTER",
        tag = 19
    )
    public final LinkMicImInviteGroupModel2 invite_group_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImCancelInviteGroupModel#ADAPTER",
        tag = 20
    )
    public final CancelInviteGroupModel cancel_invite_group_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImReplyGroupModel#ADAPTER",
        tag = 21
    )
    public final LinkMicImReplyGroup reply_group_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImApplyGroupModel#ADAPTER",
        tag = 22
    )
    public final LinkMicImApplyGroupModel2 apply_group_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImCancelApplyGroupModel#ADAPTER",
        tag = 23
    )
    public final CancelApplyGroupModel cancel_apply_group_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImPermitGroupModel#ADAPTER",
        tag = 24
    )
    public final LinkMicImPermitGroup permit_group_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImSelfShouldLeaveGroupModel#ADAPTER",
        tag = 25
    )
    public final SelfShouldLeaveGroupModel self_should_leave_group_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImGroupListChangeModel#ADAPTER",
        tag = 26
    )
    public final LinkMicImGroupListChangeModel group_list_change_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImp2pGroupListChangeModel#ADAPTER",
        tag = 27
    )
    public final LinkMicImp2pGroupListChangeModel p2p_group_list_change_model;
    
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicImJoinGroupDirectModel#ADAPTER",
        tag = 28
    )
    public final LinkMicImJoinGroupDirectModel2 join_group_direct_model;
    
    /**
     * Convenience constructor for callers that have no unknown fields. It delegates with
     * ByteString.EMPTY, so the message carries no extra tag data.
     */
    public LinkMicImModel2(Long msg_id, LinkMicImType im_type, LinkMicImSubType2 sub_type, ImMode mode, ByteString business_content, Double receive_timestamp, LinkMicImFinishChannelModel2 finish_channel_model, LinkMicImInviteModel2 invite_model, LinkMicImCancelInviteModel2 cancel_invite_model, LinkMicImReplyModel2 reply_model, LinkMicImApplyModel2 apply_model, LinkMicImCancelApplyModel2 cancel_apply_model, LinkMicImPermitModel2 permit_model, LinkMicImLeaveModel2 leave_model, LinkMicKickout kickout_model, ListChangeModel list_change_model, LinkMicImJoinDirectModel2 join_direct_model, LinkMicImJoinRoomDirectModel2 join_room_direct_model, LinkMicImInviteGroupModel2 invite_group_model, CancelInviteGroupModel cancel_invite_group_model, LinkMicImReplyGroup reply_group_model, LinkMicImApplyGroupModel2 apply_group_model, CancelApplyGroupModel cancel_apply_group_model, LinkMicImPermitGroup permit_group_model, SelfShouldLeaveGroupModel self_should_leave_group_model, LinkMicImGroupListChangeModel group_list_change_model, LinkMicImp2pGroupListChangeModel p2p_group_list_change_model, LinkMicImJoinGroupDirectModel2 join_group_direct_model) {
        this(msg_id, im_type, sub_type, mode, business_content, receive_timestamp, finish_channel_model, invite_model, cancel_invite_model, reply_model, apply_model, cancel_apply_model, permit_model, leave_model, kickout_model, list_change_model, join_direct_model, join_room_direct_model, invite_group_model, cancel_invite_group_model, reply_group_model, apply_group_model, cancel_apply_group_model, permit_group_model, self_should_leave_group_model, group_list_change_model, p2p_group_list_change_model, join_group_direct_model, ByteString.EMPTY);
    }
    
    /**
     * Full constructor used by the builder. It stores each argument by reference with no null
     * check or validation, so required-field enforcement happens in LinkMicImModelBuilder.build().
     * unknownFields holds tags the adapter did not recognize while decoding, so they are written
     * back out on re-encoding.
     */
    public LinkMicImModel2(Long msg_id, LinkMicImType im_type, LinkMicImSubType2 sub_type, ImMode mode, ByteString business_content, Double receive_timestamp, LinkMicImFinishChannelModel2 finish_channel_model, LinkMicImInviteModel2 invite_model, LinkMicImCancelInviteModel2 cancel_invite_model, LinkMicImReplyModel2 reply_model, LinkMicImApplyModel2 apply_model, LinkMicImCancelApplyModel2 cancel_apply_model, LinkMicImPermitModel2 permit_model, LinkMicImLeaveModel2 leave_model, LinkMicKickout kickout_model, ListChangeModel list_change_model, LinkMicImJoinDirectModel2 join_direct_model, LinkMicImJoinRoomDirectModel2 join_room_direct_model, LinkMicImInviteGroupModel2 invite_group_model, CancelInviteGroupModel cancel_invite_group_model, LinkMicImReplyGroup reply_group_model, LinkMicImApplyGroupModel2 apply_group_model, CancelApplyGroupModel cancel_apply_group_model, LinkMicImPermitGroup permit_group_model, SelfShouldLeaveGroupModel self_should_leave_group_model, LinkMicImGroupListChangeModel group_list_change_model, LinkMicImp2pGroupListChangeModel p2p_group_list_change_model, LinkMicImJoinGroupDirectModel2 join_group_direct_model, ByteString unknownFields) {
        // Registers ADAPTER and the preserved unknown-field bytes with the Message base, which
        // exposes them through unknownFields().
        super(ADAPTER, unknownFields);
        this.msg_id = msg_id;
        this.im_type = im_type;
        this.sub_type = sub_type;
        this.mode = mode;
        this.business_content = business_content;
        this.receive_timestamp = receive_timestamp;
        this.finish_channel_model = finish_channel_model;
        this.invite_model = invite_model;
        this.cancel_invite_model = cancel_invite_model;
        this.reply_model = reply_model;
        this.apply_model = apply_model;
        this.cancel_apply_model = cancel_apply_model;
        this.permit_model = permit_model;
        this.leave_model = leave_model;
        this.kickout_model = kickout_model;
        this.list_change_model = list_change_model;
        this.join_direct_model = join_direct_model;
        this.join_room_direct_model = join_room_direct_model;
        this.invite_group_model = invite_group_model;
        this.cancel_invite_group_model = cancel_invite_group_model;
        this.reply_group_model = reply_group_model;
        this.apply_group_model = apply_group_model;
        this.cancel_apply_group_model = cancel_apply_group_model;
        this.permit_group_model = permit_group_model;
        this.self_should_leave_group_model = self_should_leave_group_model;
        this.group_list_change_model = group_list_change_model;
        this.p2p_group_list_change_model = p2p_group_list_change_model;
        this.join_group_direct_model = join_group_direct_model;
    }
    
    /**
     * Two messages are equal only when their unknown fields and all twenty-eight declared fields
     * match.
     */
    public boolean equals(Object other) {
        // Same-reference shortcut that skips the field-by-field comparison.
        if (other == this) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false instead of throwing.
        if (!(other instanceof LinkMicImModel2)) {
            return false;
        }
        LinkMicImModel2 o = (LinkMicImModel2)other;
        // Unknown fields are compared first, so two messages with the same known fields but
        // different preserved unknown bytes are unequal. Required fields are assumed non-null and
        // compared with equals() directly; optional ones go through ListUtils15.equalsNullSafe.
        return unknownFields().equals(o.unknownFields()) && this.msg_id.equals(o.msg_id) && this.im_type.equals(o.im_type) && this.sub_type.equals(o.sub_type) && this.mode.equals(o.mode) && ListUtils15.equalsNullSafe(this.business_content, o.business_content) && this.receive_timestamp.equals(o.receive_timestamp) && ListUtils15.equalsNullSafe(this.finish_channel_model, o.finish_channel_model) && ListUtils15.equalsNullSafe(this.invite_model, o.invite_model) && ListUtils15.equalsNullSafe(this.cancel_invite_model, o.cancel_invite_model) && ListUtils15.equalsNullSafe(this.reply_model, o.reply_model) && ListUtils15.equalsNullSafe(this.apply_model, o.apply_model) && ListUtils15.equalsNullSafe(this.cancel_apply_model, o.cancel_apply_model) && ListUtils15.equalsNullSafe(this.permit_model, o.permit_model) && ListUtils15.equalsNullSafe(this.leave_model, o.leave_model) && ListUtils15.equalsNullSafe(this.kickout_model, o.kickout_model) && ListUtils15.equalsNullSafe(this.list_change_model, o.list_change_model) && ListUtils15.equalsNullSafe(this.join_direct_model, o.join_direct_model) && ListUtils15.equalsNullSafe(this.join_room_direct_model, o.join_room_direct_model) && ListUtils15.equalsNullSafe(this.invite_group_model, o.invite_group_model) && ListUtils15.equalsNullSafe(this.cancel_invite_group_model, o.cancel_invite_group_model) && ListUtils15.equalsNullSafe(this.reply_group_model, o.reply_group_model) && ListUtils15.equalsNullSafe(this.apply_group_model, o.apply_group_model) && ListUtils15.equalsNullSafe(this.cancel_apply_group_model, o.cancel_apply_group_model) && ListUtils15.equalsNullSafe(this.permit_group_model, o.permit_group_model) && ListUtils15.equalsNullSafe(this.self_should_leave_group_model, o.self_should_leave_group_model) && ListUtils15.equalsNullSafe(this.group_list_change_model, o.group_list_change_model) && ListUtils15.equalsNullSafe(this.p2p_group_list_change_model, o.p2p_group_list_change_model) && ListUtils15.equalsNullSafe(this.join_group_direct_model, o.join_group_direct_model);
    }
    
    /**
     * Lazily computed and cached hash over the same fields, in the same order, that equals
     * compares.
     */
    public int hashCode() {
        // Zero means not yet computed. A message whose combined hash is exactly 0 is recomputed on
        // every call and gives the same value each time.
        int result = this.hashCode;
        if (result == 0) {
            // Starts from the unknown-field hash and folds in each field in tag order as result *
            // 37 + fieldHash. For example, a running value of 10 and a msg_id of 5L (Long hash 5)
            // give 10 * 37 + 5 = 375. Overflow simply wraps in int arithmetic.
            result = unknownFields().hashCode();
            result = result * 37 + this.msg_id.hashCode();
            result = result * 37 + this.im_type.hashCode();
            result = result * 37 + this.sub_type.hashCode();
            result = result * 37 + this.mode.hashCode();
            // A null optional field contributes 0, so absent fields hash without a null
            // dereference.
            result = result * 37 + ((this.business_content != null) ? this.business_content.hashCode() : 0);
            result = result * 37 + this.receive_timestamp.hashCode();
            result = result * 37 + ((this.finish_channel_model != null) ? this.finish_channel_model.hashCode() : 0);
            result = result * 37 + ((this.invite_model != null) ? this.invite_model.hashCode() : 0);
            result = result * 37 + ((this.cancel_invite_model != null) ? this.cancel_invite_model.hashCode() : 0);
            result = result * 37 + ((this.reply_model != null) ? this.reply_model.hashCode() : 0);
            result = result * 37 + ((this.apply_model != null) ? this.apply_model.hashCode() : 0);
            result = result * 37 + ((this.cancel_apply_model != null) ? this.cancel_apply_model.hashCode() : 0);
            result = result * 37 + ((this.permit_model != null) ? this.permit_model.hashCode() : 0);
            result = result * 37 + ((this.leave_model != null) ? this.leave_model.hashCode() : 0);
            result = result * 37 + ((this.kickout_model != null) ? this.kickout_model.hashCode() : 0);
            result = result * 37 + ((this.list_change_model != null) ? this.list_change_model.hashCode() : 0);
            result = result * 37 + ((this.join_direct_model != null) ? this.join_direct_model.hashCode() : 0);
            result = result * 37 + ((this.join_room_direct_model != null) ? this.join_room_direct_model.hashCode() : 0);
            result = result * 37 + ((this.invite_group_model != null) ? this.invite_group_model.hashCode() : 0);
            result = result * 37 + ((this.cancel_invite_group_model != null) ? this.cancel_invite_group_model.hashCode() : 0);
            result = result * 37 + ((this.reply_group_model != null) ? this.reply_group_model.hashCode() : 0);
            result = result * 37 + ((this.apply_group_model != null) ? this.apply_group_model.hashCode() : 0);
            result = result * 37 + ((this.cancel_apply_group_model != null) ? this.cancel_apply_group_model.hashCode() : 0);
            result = result * 37 + ((this.permit_group_model != null) ? this.permit_group_model.hashCode() : 0);
            result = result * 37 + ((this.self_should_leave_group_model != null) ? this.self_should_leave_group_model.hashCode() : 0);
            result = result * 37 + ((this.group_list_change_model != null) ? this.group_list_change_model.hashCode() : 0);
            result = result * 37 + ((this.p2p_group_list_change_model != null) ? this.p2p_group_list_change_model.hashCode() : 0);
            result = result * 37 + ((this.join_group_direct_model != null) ? this.join_group_direct_model.hashCode() : 0);
            // Stored in the inherited cache field. All fields are final, so the cached value
            // cannot go stale.
            this.hashCode = result;
        }
        return result;
    }
    
    /**
     * Copies every field and the unknown fields into a new builder, so a caller can change a few
     * fields and call build() without touching this instance. Nested models are passed by
     * reference, not deep-copied.
     */
    public LinkMicImModelBuilder newBuilder() {
        LinkMicImModelBuilder builder = new LinkMicImModelBuilder();
        builder.msgId = this.msg_id;
        builder.imType = this.im_type;
        builder.subType = this.sub_type;
        builder.mode = this.mode;
        builder.businessContent = this.business_content;
        builder.receiveTimestamp = this.receive_timestamp;
        builder.finishChannelModel = this.finish_channel_model;
        builder.inviteModel = this.invite_model;
        builder.cancelInviteModel = this.cancel_invite_model;
        builder.replyModel = this.reply_model;
        builder.applyModel = this.apply_model;
        builder.cancelApplyModel = this.cancel_apply_model;
        builder.permitModel = this.permit_model;
        builder.leaveModel = this.leave_model;
        builder.kickoutModel = this.kickout_model;
        builder.listChangeModel = this.list_change_model;
        builder.joinDirectModel = this.join_direct_model;
        builder.joinRoomDirectModel = this.join_room_direct_model;
        builder.inviteGroupModel = this.invite_group_model;
        builder.cancelInviteGroupModel = this.cancel_invite_group_model;
        builder.replyGroupModel = this.reply_group_model;
        builder.applyGroupModel = this.apply_group_model;
        builder.cancelApplyGroupModel = this.cancel_apply_group_model;
        builder.permitGroupModel = this.permit_group_model;
        builder.selfShouldLeaveGroupModel = this.self_should_leave_group_model;
        builder.groupListChangeModel = this.group_list_change_model;
        builder.p2pGroupListChangeModel = this.p2p_group_list_change_model;
        builder.joinGroupDirectModel = this.join_group_direct_model;
        // Without this step, rebuilding from the builder would drop tags that were preserved
        // during decoding.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
    
    /**
     * Builds a readable dump that lists required fields always and optional fields only when
     * non-null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every entry starts with ", ". The leading separator of this first entry is overwritten
        // at the end.
        builder.append(", msg_id=");
        builder.append(this.msg_id);
        builder.append(", im_type=");
        builder.append(this.im_type);
        builder.append(", sub_type=");
        builder.append(this.sub_type);
        builder.append(", mode=");
        builder.append(this.mode);
        // A null optional field is left out entirely rather than printed as null.
        if (this.business_content != null) {
            builder.append(", business_content=");
            builder.append(this.business_content);
        }
        builder.append(", receive_timestamp=");
        builder.append(this.receive_timestamp);
        if (this.finish_channel_model != null) {
            builder.append(", finish_channel_model=");
            builder.append(this.finish_channel_model);
        }
        if (this.invite_model != null) {
            builder.append(", invite_model=");
            builder.append(this.invite_model);
        }
        if (this.cancel_invite_model != null) {
            builder.append(", cancel_invite_model=");
            builder.append(this.cancel_invite_model);
        }
        if (this.reply_model != null) {
            builder.append(", reply_model=");
            builder.append(this.reply_model);
        }
        if (this.apply_model != null) {
            builder.append(", apply_model=");
            builder.append(this.apply_model);
        }
        if (this.cancel_apply_model != null) {
            builder.append(", cancel_apply_model=");
            builder.append(this.cancel_apply_model);
        }
        if (this.permit_model != null) {
            builder.append(", permit_model=");
            builder.append(this.permit_model);
        }
        if (this.leave_model != null) {
            builder.append(", leave_model=");
            builder.append(this.leave_model);
        }
        if (this.kickout_model != null) {
            builder.append(", kickout_model=");
            builder.append(this.kickout_model);
        }
        if (this.list_change_model != null) {
            builder.append(", list_change_model=");
            builder.append(this.list_change_model);
        }
        if (this.join_direct_model != null) {
            builder.append(", join_direct_model=");
            builder.append(this.join_direct_model);
        }
        if (this.join_room_direct_model != null) {
            builder.append(", join_room_direct_model=");
            builder.append(this.join_room_direct_model);
        }
        if (this.invite_group_model != null) {
            builder.append(", invite_group_model=");
            builder.append(this.invite_group_model);
        }
        if (this.cancel_invite_group_model != null) {
            builder.append(", cancel_invite_group_model=");
            builder.append(this.cancel_invite_group_model);
        }
        if (this.reply_group_model != null) {
            builder.append(", reply_group_model=");
            builder.append(this.reply_group_model);
        }
        if (this.apply_group_model != null) {
            builder.append(", apply_group_model=");
            builder.append(this.apply_group_model);
        }
        if (this.cancel_apply_group_model != null) {
            builder.append(", cancel_apply_group_model=");
            builder.append(this.cancel_apply_group_model);
        }
        if (this.permit_group_model != null) {
            builder.append(", permit_group_model=");
            builder.append(this.permit_group_model);
        }
        if (this.self_should_leave_group_model != null) {
            builder.append(", self_should_leave_group_model=");
            builder.append(this.self_should_leave_group_model);
        }
        if (this.group_list_change_model != null) {
            builder.append(", group_list_change_model=");
            builder.append(this.group_list_change_model);
        }
        if (this.p2p_group_list_change_model != null) {
            builder.append(", p2p_group_list_change_model=");
            builder.append(this.p2p_group_list_change_model);
        }
        if (this.join_group_direct_model != null) {
            builder.append(", join_group_direct_model=");
            builder.append(this.join_group_direct_model);
        }
        // Overwrites the first two characters, the ", " before msg_id, with the prefix. For
        // example, ", msg_id=5, im_type=X" becomes "LinkMicImModel{msg_id=5, im_type=X". This
        // depends on msg_id always being appended first.
        builder.replace(0, 2, "LinkMicImModel{");
        builder.append('}');
        return builder.toString();
    }
    
    static {
        // Runs once when the class is initialized. ADAPTER must be non-null before the first
        // constructor call because every constructor passes it to super().
        ADAPTER = new GroupNoticeAdapter();
        DEFAULT_MSG_ID = 0L;
        // The enum defaults are the UNKNOWN, NONE and IM constants of their enums; the numeric
        // defaults are zero and the bytes default is ByteString.EMPTY.
        DEFAULT_IM_TYPE = LinkMicImType.VAR_LINK_MIC_IM_TYPE_UNKNOWN;
        DEFAULT_SUB_TYPE = LinkMicImSubType2.VAR_LINK_MIC_IM_SUB_TYPE_NONE;
        DEFAULT_MODE = ImMode.VAR_LINK_MIC_IM_MODE_IM;
        DEFAULT_BUSINESS_CONTENT = ByteString.EMPTY;
        DEFAULT_RECEIVE_TIMESTAMP = 0.0;
    }
}
