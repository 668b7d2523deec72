/*
 * Converts LinkMicInviteParam2 to and from protobuf bytes with Wire. decode reads tags until the
 * message ends, routing each known tag into a LinkMicInviteParamBuilder and keeping any other tag
 * as an unknown field. It then calls build, which fails if a required field never arrived. encode
 * writes tags 1 to 12 in ascending order followed by the stored unknown bytes, and encodedSize
 * sums the same pieces. redact returns a rebuilt message with its nested messages redacted and its
 * unknown fields removed.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

public final class LinkMicInviteParamAdapter extends ProtoAdapter {
    /**
     * One map adapter is shared by decode, encode and encodedSize. Each map entry travels as its
     * own tag-6 record holding a string key and a string value.
     */
    public final ProtoAdapter<Map<String, String>> extraAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public LinkMicInviteParamAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicInviteParam2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        LinkMicInviteParamBuilder builder = new LinkMicInviteParamBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // A repeated non-list tag overwrites the earlier value; if tag 1 arrives twice, the
            // second string wins.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        builder.invokeId = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        builder.positionData = LinkMicPositionData2.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        builder.invitee = LinkMicLinkUser2.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        try {
                            builder.inviteType = LinkMicInviteType.ADAPTER.decode(protoReader);
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 5:
                        // Repeated field: each tag-5 record is one nested message, appended in
                        // arrival order.
                        builder.inviteeList.add(LinkMicInviteeParam2.ADAPTER.decode(protoReader));
                        break;
                    case 6:
                        // Each record decodes to a one-entry map that is merged into the builder's
                        // LinkedHashMap. A repeated key replaces the value but keeps the key's
                        // first position.
                        builder.extra.putAll(this.extraAdapter.decode(protoReader));
                        break;
                    case 7:
                        builder.maxPosition = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 8:
                        builder.sceneVersion = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 9:
                        builder.layoutId = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 10:
                        builder.anchorInviteSource = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 11:
                        builder.noticeConfirmed = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 12:
                        // Each decode call yields one long, which is appended to the list in
                        // order.
                        builder.outRoomInviteeList.add(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    default:
                        // peekFieldEncoding picks the raw adapter that can read the value. The
                        // value is stored with its tag and encoding so that encode can write it
                        // back.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return builder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        LinkMicInviteParam2 obj2 = (LinkMicInviteParam2) obj;
        ProtoAdapter<String> adapter = ProtoAdapter.STRING;
        // Wire's encodeWithTag skips null values, so absent optional fields cost no bytes.
        // Required fields are non-null because build checked them.
        adapter.encodeWithTag(protoWriter, 1, obj2.invoke_id);
        LinkMicPositionData2.ADAPTER.encodeWithTag(protoWriter, 2, obj2.position_data);
        LinkMicLinkUser2.ADAPTER.encodeWithTag(protoWriter, 3, obj2.invitee);
        LinkMicInviteType.ADAPTER.encodeWithTag(protoWriter, 4, obj2.invite_type);
        // asRepeated writes one tag-5 record per element, whereas asPacked below writes all tag-12
        // longs in a single length-delimited record.
        LinkMicInviteeParam2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 5, obj2.invitee_list);
        this.extraAdapter.encodeWithTag(protoWriter, 6, obj2.extra);
        ProtoAdapter<Long> adapter2 = ProtoAdapter.INT64;
        adapter2.encodeWithTag(protoWriter, 7, obj2.max_position);
        adapter2.encodeWithTag(protoWriter, 8, obj2.scene_version);
        adapter.encodeWithTag(protoWriter, 9, obj2.layout_id);
        adapter2.encodeWithTag(protoWriter, 10, obj2.anchor_invite_source);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 11, obj2.notice_confirmed);
        adapter2.asPacked().encodeWithTag(protoWriter, 12, obj2.out_room_invitee_list);
        // Unknown fields are written last, after every known tag.
        protoWriter.writeBytes(obj2.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        LinkMicInviteParam2 obj2 = (LinkMicInviteParam2) obj;
        ProtoAdapter<String> adapter = ProtoAdapter.STRING;
        // Each term uses the same adapter and tag as the matching encode call. A field added to
        // encode needs a matching term here, or the size used for length prefixes will not match
        // the bytes written.
        int encodedSizeWithTag = adapter.encodedSizeWithTag(1, obj2.invoke_id) + LinkMicPositionData2.ADAPTER.encodedSizeWithTag(2, obj2.position_data) + LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(3, obj2.invitee) + LinkMicInviteType.ADAPTER.encodedSizeWithTag(4, obj2.invite_type) + LinkMicInviteeParam2.ADAPTER.asRepeated().encodedSizeWithTag(5, obj2.invitee_list) + this.extraAdapter.encodedSizeWithTag(6, obj2.extra);
        ProtoAdapter<Long> adapter2 = ProtoAdapter.INT64;
        return encodedSizeWithTag + adapter2.encodedSizeWithTag(7, obj2.max_position) + adapter2.encodedSizeWithTag(8, obj2.scene_version) + adapter.encodedSizeWithTag(9, obj2.layout_id) + adapter2.encodedSizeWithTag(10, obj2.anchor_invite_source) + ProtoAdapter.BOOL.encodedSizeWithTag(11, obj2.notice_confirmed) + adapter2.asPacked().encodedSizeWithTag(12, obj2.out_room_invitee_list) + obj2.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        // Works on a builder from newBuilder, so the original message is not touched. Only the
        // optional nested messages and the invitee list elements go through their adapters'
        // redact; the strings, numbers, map and long list are carried over as they are.
        LinkMicInviteParamBuilder newBuilder = ((LinkMicInviteParam2) obj).newBuilder();
        LinkMicPositionData2 linkMicPositionData2 = newBuilder.positionData;
        if (linkMicPositionData2 != null) {
            newBuilder.positionData = LinkMicPositionData2.ADAPTER.redact(linkMicPositionData2);
        }
        LinkMicLinkUser2 linkMicLinkUser2 = newBuilder.invitee;
        if (linkMicLinkUser2 != null) {
            newBuilder.invitee = LinkMicLinkUser2.ADAPTER.redact(linkMicLinkUser2);
        }
        // Each element of the invitee list is handed to LinkMicInviteeParam2.ADAPTER through
        // ListUtils15.redactElements.
        ListUtils15.redactElements(newBuilder.inviteeList, LinkMicInviteeParam2.ADAPTER);
        // Unknown fields are dropped, so the result holds only the known fields.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
