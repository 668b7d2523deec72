/*
 * Converts LinkMicImModel2 messages to and from the protobuf wire format through the Wire runtime,
 * and uses the same tags 1 to 28 for the same fields in decode, encode and encodedSize. decode
 * reads the input one tag at a time into a LinkMicImModelBuilder and builds the message when the
 * reader signals the end. encode writes each present field with its tag and then the preserved
 * unknown bytes. encodedSize adds up the same per-field sizes, so the length prefix matches what
 * encode writes. redact rebuilds the message with each nested message redacted by its own adapter
 * and the unknown fields dropped, so a tag that is added or renumbered has to change in every one
 * of these methods.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;
import okio.ByteString;

/**
 * Extends the raw ProtoAdapter type, so decode returns Object and encode, encodedSize and redact
 * take Object and cast it to LinkMicImModel2 themselves; any other type fails with a
 * ClassCastException.
 */
public final class GroupNoticeAdapter extends ProtoAdapter {
	
	/**
	 * The adapter has no fields of its own, so one instance can serve any number of calls.
	 */
	public GroupNoticeAdapter() {
		// LENGTH_DELIMITED tells Wire that, when this message is a field of another message, it
		// goes on the wire as a length prefix followed by its bytes, and encodedSize supplies that
		// length.
		super(FieldEncoding.LENGTH_DELIMITED, (Class) LinkMicImModel2.class);
	}

	@Override
	public final Object decode(ProtoReader reader) throws IOException {
		// Fields that never appear in the input keep the builder's defaults, so build receives
		// whatever subset the bytes held.
		LinkMicImModelBuilder builder = new LinkMicImModelBuilder();
		// The token returned here must be handed to endMessage after the loop, because it marks
		// where this message's bytes stop.
		long beginMessage = reader.beginMessage();
		while (true) {
			// nextTag returns -1 once this message's bytes are used up, and that is the only way
			// out of the loop.
			int nextTag = reader.nextTag();
			if (nextTag == -1) {
				break;
			}
			// Each case assigns one builder field, so if the same tag appears twice the later
			// value replaces the earlier one.
			switch (nextTag) {
				case 1:
					// Tag 1 is a varint read as a 64-bit integer. For example, key 8, which is (1
					// << 3) | 0, followed by value byte 5 sets msgId to 5.
					builder.msgId = (Long) ProtoAdapter.INT64.decode(reader);
					continue;
				case 2:
					try {
						// An enum number that LinkMicImType does not define makes the enum adapter
						// throw instead of returning a value, and the catch below keeps that
						// number.
						builder.imType = (LinkMicImType) LinkMicImType.ADAPTER.decode(reader);
						continue;
					} catch (EnumConstantNotFoundException e) {
						// The raw number is stored as an unknown VARINT field under tag 2 while
						// imType stays unset. encode writes it back through unknownFields, so a
						// value such as 99 survives a decode-encode round trip.
						builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
						continue;
					}
				case 3:
					try {
						// Same rule as tag 2: an undefined subType number ends up as an unknown
						// VARINT field under tag 3.
						builder.subType = (LinkMicImSubType2) LinkMicImSubType2.ADAPTER.decode(reader);
						continue;
					} catch (EnumConstantNotFoundException e) {
						builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
						continue;
					}
				case 4:
					try {
						// Same rule again for tag 4, where an undefined mode number becomes an
						// unknown field.
						builder.mode = (ImMode) ImMode.ADAPTER.decode(reader);
						continue;
					} catch (EnumConstantNotFoundException e) {
						builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
						continue;
					}
				case 5:
					// The payload is kept as raw bytes, and this adapter does not parse it
					// further.
					builder.businessContent = (ByteString) ProtoAdapter.BYTES.decode(reader);
					continue;
				case 6:
					// Tag 6 is a fixed 64-bit double, so its value always takes eight bytes after
					// the key, whatever the number.
					builder.receiveTimestamp = (Double) ProtoAdapter.DOUBLE.decode(reader);
					continue;
				case 7:
					// Tags 7 to 28 each hold a nested message that is decoded by that type's own
					// adapter, which reads the length prefix and stops at the end of the
					// sub-message.
					builder.finishChannelModel = (LinkMicImFinishChannelModel2) LinkMicImFinishChannelModel2.ADAPTER
							.decode(reader);
					continue;
				case 8:
					builder.inviteModel = (LinkMicImInviteModel2) LinkMicImInviteModel2.ADAPTER.decode(reader);
					continue;
				case 9:
					builder.cancelInviteModel = (LinkMicImCancelInviteModel2) LinkMicImCancelInviteModel2.ADAPTER
							.decode(reader);
					continue;
				case 10:
					builder.replyModel = (LinkMicImReplyModel2) LinkMicImReplyModel2.ADAPTER.decode(reader);
					continue;
				case 11:
					builder.applyModel = (LinkMicImApplyModel2) LinkMicImApplyModel2.ADAPTER.decode(reader);
					continue;
				case 12:
					builder.cancelApplyModel = (LinkMicImCancelApplyModel2) LinkMicImCancelApplyModel2.ADAPTER
							.decode(reader);
					continue;
				case 13:
					builder.permitModel = (LinkMicImPermitModel2) LinkMicImPermitModel2.ADAPTER.decode(reader);
					continue;
				case 14:
					builder.leaveModel = (LinkMicImLeaveModel2) LinkMicImLeaveModel2.ADAPTER.decode(reader);
					continue;
				case 15:
					builder.kickoutModel = (LinkMicKickout) LinkMicKickout.ADAPTER.decode(reader);
					continue;
				// From tag 16 upward the field key, (tag << 3) | wire type, is at least 128 and
				// takes two varint bytes instead of one. For example, tag 16 with wire type 2
				// gives key 130.
				case 16:
					builder.listChangeModel = (ListChangeModel) ListChangeModel.ADAPTER.decode(reader);
					continue;
				case 17:
					builder.joinDirectModel = (LinkMicImJoinDirectModel2) LinkMicImJoinDirectModel2.ADAPTER
							.decode(reader);
					continue;
				case 18:
					builder.joinRoomDirectModel = (LinkMicImJoinRoomDirectModel2) LinkMicImJoinRoomDirectModel2.ADAPTER
							.decode(reader);
					continue;
				case 19:
					builder.inviteGroupModel = (LinkMicImInviteGroupModel2) LinkMicImInviteGroupModel2.ADAPTER
							.decode(reader);
					continue;
				case 20:
					builder.cancelInviteGroupModel = (CancelInviteGroupModel) CancelInviteGroupModel.ADAPTER
							.decode(reader);
					continue;
				case 21:
					builder.replyGroupModel = (LinkMicImReplyGroup) LinkMicImReplyGroup.ADAPTER.decode(reader);
					continue;
				case 22:
					builder.applyGroupModel = (LinkMicImApplyGroupModel2) LinkMicImApplyGroupModel2.ADAPTER
							.decode(reader);
					continue;
				case 23:
					builder.cancelApplyGroupModel = (CancelApplyGroupModel) CancelApplyGroupModel.ADAPTER
							.decode(reader);
					continue;
				case 24:
					builder.permitGroupModel = (LinkMicImPermitGroup) LinkMicImPermitGroup.ADAPTER.decode(reader);
					continue;
				case 25:
					builder.selfShouldLeaveGroupModel = (SelfShouldLeaveGroupModel) SelfShouldLeaveGroupModel.ADAPTER
							.decode(reader);
					continue;
				case 26:
					builder.groupListChangeModel = (LinkMicImGroupListChangeModel) LinkMicImGroupListChangeModel.ADAPTER
							.decode(reader);
					continue;
				case 27:
					builder.p2pGroupListChangeModel = (LinkMicImp2pGroupListChangeModel) LinkMicImp2pGroupListChangeModel.ADAPTER
							.decode(reader);
					continue;
				case 28:
					builder.joinGroupDirectModel = (LinkMicImJoinGroupDirectModel2) LinkMicImJoinGroupDirectModel2.ADAPTER
							.decode(reader);
					continue;
				// Tags outside 1 to 28 are not discarded.
				default:
					// peekFieldEncoding reports the wire type of the pending field, so the
					// matching raw adapter consumes exactly that field's bytes and no more.
					FieldEncoding encoding = reader.peekFieldEncoding();
					Object decode = encoding.rawProtoAdapter().decode(reader);
					// Values kept here are written back byte for byte at the end of encode, so
					// fields this adapter does not know pass through unchanged.
					builder.addUnknownField(nextTag, encoding, decode);
					continue;
			}
		}
		// Closes the scope opened by beginMessage and must run before build. In Wire it also
		// checks that the reader stopped exactly at the recorded end of the message.
		reader.endMessage(beginMessage);
		// build puts together the assigned builder fields and the collected unknown fields.
		return builder.build();
	}

	/**
	 * Writes only the message body. A parent that nests this message writes the tag and the length
	 * prefix, the latter taken from encodedSize.
	 */
	@Override
	public final void encode(ProtoWriter writer, Object obj) throws IOException {
		LinkMicImModel2 linkMicImModel2 = (LinkMicImModel2) obj;
		// Wire's encodeWithTag writes nothing for a null value, so absent fields cost no bytes and
		// every line here can run without a check. Fields go out in ascending tag order.
		ProtoAdapter.INT64.encodeWithTag(writer, 1, linkMicImModel2.msg_id);
		LinkMicImType.ADAPTER.encodeWithTag(writer, 2, linkMicImModel2.im_type);
		LinkMicImSubType2.ADAPTER.encodeWithTag(writer, 3, linkMicImModel2.sub_type);
		ImMode.ADAPTER.encodeWithTag(writer, 4, linkMicImModel2.mode);
		ProtoAdapter.BYTES.encodeWithTag(writer, 5, linkMicImModel2.business_content);
		// When receive_timestamp is set it costs nine bytes: one key byte (49) and eight value
		// bytes.
		ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, linkMicImModel2.receive_timestamp);
		LinkMicImFinishChannelModel2.ADAPTER.encodeWithTag(writer, 7, linkMicImModel2.finish_channel_model);
		LinkMicImInviteModel2.ADAPTER.encodeWithTag(writer, 8, linkMicImModel2.invite_model);
		LinkMicImCancelInviteModel2.ADAPTER.encodeWithTag(writer, 9, linkMicImModel2.cancel_invite_model);
		LinkMicImReplyModel2.ADAPTER.encodeWithTag(writer, 10, linkMicImModel2.reply_model);
		LinkMicImApplyModel2.ADAPTER.encodeWithTag(writer, 11, linkMicImModel2.apply_model);
		LinkMicImCancelApplyModel2.ADAPTER.encodeWithTag(writer, 12, linkMicImModel2.cancel_apply_model);
		LinkMicImPermitModel2.ADAPTER.encodeWithTag(writer, 13, linkMicImModel2.permit_model);
		LinkMicImLeaveModel2.ADAPTER.encodeWithTag(writer, 14, linkMicImModel2.leave_model);
		LinkMicKickout.ADAPTER.encodeWithTag(writer, 15, linkMicImModel2.kickout_model);
		ListChangeModel.ADAPTER.encodeWithTag(writer, 16, linkMicImModel2.list_change_model);
		LinkMicImJoinDirectModel2.ADAPTER.encodeWithTag(writer, 17, linkMicImModel2.join_direct_model);
		LinkMicImJoinRoomDirectModel2.ADAPTER.encodeWithTag(writer, 18, linkMicImModel2.join_room_direct_model);
		LinkMicImInviteGroupModel2.ADAPTER.encodeWithTag(writer, 19, linkMicImModel2.invite_group_model);
		CancelInviteGroupModel.ADAPTER.encodeWithTag(writer, 20, linkMicImModel2.cancel_invite_group_model);
		LinkMicImReplyGroup.ADAPTER.encodeWithTag(writer, 21, linkMicImModel2.reply_group_model);
		LinkMicImApplyGroupModel2.ADAPTER.encodeWithTag(writer, 22, linkMicImModel2.apply_group_model);
		CancelApplyGroupModel.ADAPTER.encodeWithTag(writer, 23, linkMicImModel2.cancel_apply_group_model);
		LinkMicImPermitGroup.ADAPTER.encodeWithTag(writer, 24, linkMicImModel2.permit_group_model);
		SelfShouldLeaveGroupModel.ADAPTER.encodeWithTag(writer, 25, linkMicImModel2.self_should_leave_group_model);
		LinkMicImGroupListChangeModel.ADAPTER.encodeWithTag(writer, 26, linkMicImModel2.group_list_change_model);
		LinkMicImp2pGroupListChangeModel.ADAPTER.encodeWithTag(writer, 27, linkMicImModel2.p2p_group_list_change_model);
		LinkMicImJoinGroupDirectModel2.ADAPTER.encodeWithTag(writer, 28, linkMicImModel2.join_group_direct_model);
		// Unknown fields go last, after all known tags and in their original encoded form. This
		// includes the undefined enum numbers that decode saved.
		writer.writeBytes(linkMicImModel2.unknownFields());
	}

	/**
	 * Returns the body size only. The parent's own encodedSizeWithTag call adds the tag and
	 * length-prefix bytes for this message.
	 */
	@Override
	public final int encodedSize(Object obj) {
		LinkMicImModel2 linkMicImModel2 = (LinkMicImModel2) obj;
		// Must match encode field for field, since a parent writes this number as the length
		// prefix before calling encode. A mismatch makes readers split the bytes in the wrong
		// place. Null fields add 0. Example: msg_id = 1 and a three-byte business_content give 2
		// (key 8, value 1) plus 5 (key 42, length 3, three bytes), for 7 bytes.
		return ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicImModel2.msg_id)
				+ LinkMicImType.ADAPTER.encodedSizeWithTag(2, linkMicImModel2.im_type)
				+ LinkMicImSubType2.ADAPTER.encodedSizeWithTag(3, linkMicImModel2.sub_type)
				+ ImMode.ADAPTER.encodedSizeWithTag(4, linkMicImModel2.mode)
				+ ProtoAdapter.BYTES.encodedSizeWithTag(5, linkMicImModel2.business_content)
				+ ProtoAdapter.DOUBLE.encodedSizeWithTag(6, linkMicImModel2.receive_timestamp)
				+ LinkMicImFinishChannelModel2.ADAPTER.encodedSizeWithTag(7, linkMicImModel2.finish_channel_model)
				+ LinkMicImInviteModel2.ADAPTER.encodedSizeWithTag(8, linkMicImModel2.invite_model)
				+ LinkMicImCancelInviteModel2.ADAPTER.encodedSizeWithTag(9, linkMicImModel2.cancel_invite_model)
				+ LinkMicImReplyModel2.ADAPTER.encodedSizeWithTag(10, linkMicImModel2.reply_model)
				+ LinkMicImApplyModel2.ADAPTER.encodedSizeWithTag(11, linkMicImModel2.apply_model)
				+ LinkMicImCancelApplyModel2.ADAPTER.encodedSizeWithTag(12, linkMicImModel2.cancel_apply_model)
				+ LinkMicImPermitModel2.ADAPTER.encodedSizeWithTag(13, linkMicImModel2.permit_model)
				+ LinkMicImLeaveModel2.ADAPTER.encodedSizeWithTag(14, linkMicImModel2.leave_model)
				+ LinkMicKickout.ADAPTER.encodedSizeWithTag(15, linkMicImModel2.kickout_model)
				+ ListChangeModel.ADAPTER.encodedSizeWithTag(16, linkMicImModel2.list_change_model)
				+ LinkMicImJoinDirectModel2.ADAPTER.encodedSizeWithTag(17, linkMicImModel2.join_direct_model)
				+ LinkMicImJoinRoomDirectModel2.ADAPTER.encodedSizeWithTag(18, linkMicImModel2.join_room_direct_model)
				+ LinkMicImInviteGroupModel2.ADAPTER.encodedSizeWithTag(19, linkMicImModel2.invite_group_model)
				+ CancelInviteGroupModel.ADAPTER.encodedSizeWithTag(20, linkMicImModel2.cancel_invite_group_model)
				+ LinkMicImReplyGroup.ADAPTER.encodedSizeWithTag(21, linkMicImModel2.reply_group_model)
				+ LinkMicImApplyGroupModel2.ADAPTER.encodedSizeWithTag(22, linkMicImModel2.apply_group_model)
				+ CancelApplyGroupModel.ADAPTER.encodedSizeWithTag(23, linkMicImModel2.cancel_apply_group_model)
				+ LinkMicImPermitGroup.ADAPTER.encodedSizeWithTag(24, linkMicImModel2.permit_group_model)
				+ SelfShouldLeaveGroupModel.ADAPTER.encodedSizeWithTag(25, linkMicImModel2.self_should_leave_group_model)
				+ LinkMicImGroupListChangeModel.ADAPTER.encodedSizeWithTag(26,
						linkMicImModel2.group_list_change_model)
				+ LinkMicImp2pGroupListChangeModel.ADAPTER.encodedSizeWithTag(27,
						linkMicImModel2.p2p_group_list_change_model)
				+ LinkMicImJoinGroupDirectModel2.ADAPTER.encodedSizeWithTag(28, linkMicImModel2.join_group_direct_model)
				+ linkMicImModel2.unknownFields().size();
	}

	@Override
	public final Object redact(Object obj) {
		// Starts from a builder that holds the message's current values. Only the nested message
		// fields are replaced below.
		LinkMicImModelBuilder builder = ((LinkMicImModel2) obj).newBuilder();
		// Each nested field is read into a local and checked for null, because an absent field has
		// nothing to redact. It is then passed to its own adapter's redact, so redaction reaches
		// every level of nesting.
		LinkMicImFinishChannelModel2 finishChannelModel2 = builder.finishChannelModel;
		if (finishChannelModel2 != null) {
			builder.finishChannelModel = (LinkMicImFinishChannelModel2) LinkMicImFinishChannelModel2.ADAPTER
					.redact(finishChannelModel2);
		}
		LinkMicImInviteModel2 inviteModel2 = builder.inviteModel;
		if (inviteModel2 != null) {
			builder.inviteModel = (LinkMicImInviteModel2) LinkMicImInviteModel2.ADAPTER.redact(inviteModel2);
		}
		LinkMicImCancelInviteModel2 cancelInviteModel2 = builder.cancelInviteModel;
		if (cancelInviteModel2 != null) {
			builder.cancelInviteModel = (LinkMicImCancelInviteModel2) LinkMicImCancelInviteModel2.ADAPTER
					.redact(cancelInviteModel2);
		}
		LinkMicImReplyModel2 replyModel2 = builder.replyModel;
		if (replyModel2 != null) {
			builder.replyModel = (LinkMicImReplyModel2) LinkMicImReplyModel2.ADAPTER.redact(replyModel2);
		}
		LinkMicImApplyModel2 applyModel2 = builder.applyModel;
		if (applyModel2 != null) {
			builder.applyModel = (LinkMicImApplyModel2) LinkMicImApplyModel2.ADAPTER.redact(applyModel2);
		}
		LinkMicImCancelApplyModel2 cancelApplyModel2 = builder.cancelApplyModel;
		if (cancelApplyModel2 != null) {
			builder.cancelApplyModel = (LinkMicImCancelApplyModel2) LinkMicImCancelApplyModel2.ADAPTER
					.redact(cancelApplyModel2);
		}
		LinkMicImPermitModel2 permitModel2 = builder.permitModel;
		if (permitModel2 != null) {
			builder.permitModel = (LinkMicImPermitModel2) LinkMicImPermitModel2.ADAPTER.redact(permitModel2);
		}
		LinkMicImLeaveModel2 leaveModel2 = builder.leaveModel;
		if (leaveModel2 != null) {
			builder.leaveModel = (LinkMicImLeaveModel2) LinkMicImLeaveModel2.ADAPTER.redact(leaveModel2);
		}
		LinkMicKickout linkMicKickout = builder.kickoutModel;
		if (linkMicKickout != null) {
			builder.kickoutModel = (LinkMicKickout) LinkMicKickout.ADAPTER.redact(linkMicKickout);
		}
		ListChangeModel listChangeModel2 = builder.listChangeModel;
		if (listChangeModel2 != null) {
			builder.listChangeModel = (ListChangeModel) ListChangeModel.ADAPTER.redact(listChangeModel2);
		}
		LinkMicImJoinDirectModel2 joinDirectModel2 = builder.joinDirectModel;
		if (joinDirectModel2 != null) {
			builder.joinDirectModel = (LinkMicImJoinDirectModel2) LinkMicImJoinDirectModel2.ADAPTER
					.redact(joinDirectModel2);
		}
		LinkMicImJoinRoomDirectModel2 joinRoomDirectModel2 = builder.joinRoomDirectModel;
		if (joinRoomDirectModel2 != null) {
			builder.joinRoomDirectModel = (LinkMicImJoinRoomDirectModel2) LinkMicImJoinRoomDirectModel2.ADAPTER
					.redact(joinRoomDirectModel2);
		}
		LinkMicImInviteGroupModel2 inviteGroupModel2 = builder.inviteGroupModel;
		if (inviteGroupModel2 != null) {
			builder.inviteGroupModel = (LinkMicImInviteGroupModel2) LinkMicImInviteGroupModel2.ADAPTER
					.redact(inviteGroupModel2);
		}
		CancelInviteGroupModel cancelInviteGroupModel2 = builder.cancelInviteGroupModel;
		if (cancelInviteGroupModel2 != null) {
			builder.cancelInviteGroupModel = (CancelInviteGroupModel) CancelInviteGroupModel.ADAPTER
					.redact(cancelInviteGroupModel2);
		}
		LinkMicImReplyGroup linkMicImReplyGroup = builder.replyGroupModel;
		if (linkMicImReplyGroup != null) {
			builder.replyGroupModel = (LinkMicImReplyGroup) LinkMicImReplyGroup.ADAPTER.redact(linkMicImReplyGroup);
		}
		LinkMicImApplyGroupModel2 applyGroupModel2 = builder.applyGroupModel;
		if (applyGroupModel2 != null) {
			builder.applyGroupModel = (LinkMicImApplyGroupModel2) LinkMicImApplyGroupModel2.ADAPTER
					.redact(applyGroupModel2);
		}
		CancelApplyGroupModel cancelApplyGroupModel2 = builder.cancelApplyGroupModel;
		if (cancelApplyGroupModel2 != null) {
			builder.cancelApplyGroupModel = (CancelApplyGroupModel) CancelApplyGroupModel.ADAPTER
					.redact(cancelApplyGroupModel2);
		}
		LinkMicImPermitGroup linkMicImPermitGroup = builder.permitGroupModel;
		if (linkMicImPermitGroup != null) {
			builder.permitGroupModel = (LinkMicImPermitGroup) LinkMicImPermitGroup.ADAPTER.redact(linkMicImPermitGroup);
		}
		SelfShouldLeaveGroupModel selfShouldLeaveGroupModel2 = builder.selfShouldLeaveGroupModel;
		if (selfShouldLeaveGroupModel2 != null) {
			builder.selfShouldLeaveGroupModel = (SelfShouldLeaveGroupModel) SelfShouldLeaveGroupModel.ADAPTER
					.redact(selfShouldLeaveGroupModel2);
		}
		LinkMicImGroupListChangeModel linkMicImGroupListChangeModel = builder.groupListChangeModel;
		if (linkMicImGroupListChangeModel != null) {
			builder.groupListChangeModel = (LinkMicImGroupListChangeModel) LinkMicImGroupListChangeModel.ADAPTER
					.redact(linkMicImGroupListChangeModel);
		}
		LinkMicImp2pGroupListChangeModel linkMicImp2pGroupListChangeModel = builder.p2pGroupListChangeModel;
		if (linkMicImp2pGroupListChangeModel != null) {
			builder.p2pGroupListChangeModel = (LinkMicImp2pGroupListChangeModel) LinkMicImp2pGroupListChangeModel.ADAPTER
					.redact(linkMicImp2pGroupListChangeModel);
		}
		// Tag 28 is the last nested field; tags 1 to 6 are scalars, enums or bytes and are not
		// touched by redact.
		LinkMicImJoinGroupDirectModel2 joinGroupDirectModel2 = builder.joinGroupDirectModel;
		if (joinGroupDirectModel2 != null) {
			builder.joinGroupDirectModel = (LinkMicImJoinGroupDirectModel2) LinkMicImJoinGroupDirectModel2.ADAPTER
					.redact(joinGroupDirectModel2);
		}
		// The redacted copy keeps no unknown fields, so the enum numbers that decode kept for tags
		// 2 to 4 are lost here. msg_id, business_content and receive_timestamp keep their values.
		builder.clearUnknownFields();
		// The result is a separately built message containing the redacted nested models.
		return builder.build();
	}
}
