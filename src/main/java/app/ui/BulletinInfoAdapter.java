/*
 * Converts BulletinInfo messages to and from protobuf bytes through Wire's ProtoAdapter contract,
 * covering thirteen numbered fields made of 64-bit integers, strings and two enums. encodedSize
 * and encode walk the same tags with the same adapters, and the writer uses the size to frame the
 * message, so the two must change together. decode fills a BulletinInfoBuilder tag by tag until
 * the reader reports the end, routing unrecognised tags and unmapped enum numbers into unknown
 * fields that encode writes back after the known ones. redact rebuilds the message without those
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.im.common.model.BulletinInfo;

public final class BulletinInfoAdapter extends ProtoAdapter<BulletinInfo> {
    public BulletinInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BulletinInfo.class);
    }

    @Override
    public int encodedSize(BulletinInfo bulletinInfo) {
        // Each encodedSizeWithTag counts the key plus the value and gives 0 for a null field, so
        // absent fields cost nothing. For example, bulletin_Id 300 takes one key byte (tag 1,
        // varint) plus two varint bytes, 3 in all, and desc "abc" takes key, length and three
        // bytes, 5 in all. A negative INT64 always takes ten value bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, bulletinInfo.bulletin_Id) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, bulletinInfo.desc) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, bulletinInfo.bulletin_name) +
            ProtoAdapter.INT64.encodedSizeWithTag(4, bulletinInfo.member_cnt) +
            ProtoAdapter.STRING.encodedSizeWithTag(5, bulletinInfo.avatar) +
            EffectState5.ADAPTER.encodedSizeWithTag(6, bulletinInfo.status) +
            ProtoAdapter.INT64.encodedSizeWithTag(7, bulletinInfo.closed_at) +
            ProtoAdapter.INT64.encodedSizeWithTag(8, bulletinInfo.reopen_before) +
            ProtoAdapter.STRING.encodedSizeWithTag(9, bulletinInfo.owner_name) +
            ProtoAdapter.INT64.encodedSizeWithTag(10, bulletinInfo.owner_user_id) +
            ProtoAdapter.STRING.encodedSizeWithTag(11, bulletinInfo.subscriber_name) +
            ProtoAdapter.INT64.encodedSizeWithTag(12, bulletinInfo.subscriber_user_id) +
            BulletinReplyStatus.ADAPTER.encodedSizeWithTag(13, bulletinInfo.reply_status) +
            bulletinInfo.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, BulletinInfo bulletinInfo) {
        // Fields are written in ascending tag order and null fields are skipped; the tags and
        // adapters must match encodedSize, or the length announced for an enclosing message will
        // not match the bytes written.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, bulletinInfo.bulletin_Id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, bulletinInfo.desc);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, bulletinInfo.bulletin_name);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, bulletinInfo.member_cnt);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, bulletinInfo.avatar);
        EffectState5.ADAPTER.encodeWithTag(protoWriter, 6, bulletinInfo.status);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 7, bulletinInfo.closed_at);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 8, bulletinInfo.reopen_before);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, bulletinInfo.owner_name);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 10, bulletinInfo.owner_user_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, bulletinInfo.subscriber_name);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 12, bulletinInfo.subscriber_user_id);
        BulletinReplyStatus.ADAPTER.encodeWithTag(protoWriter, 13, bulletinInfo.reply_status);
        // Unknown fields are copied verbatim at the end, so a round trip keeps their bytes but may
        // move them behind the known fields.
        protoWriter.writeBytes(bulletinInfo.unknownFields());
    }

    @Override
    public BulletinInfo decode(ProtoReader protoReader) {
        BulletinInfoBuilder builder = new BulletinInfoBuilder();
        // The token returned here must go back to endMessage once nextTag returns -1, which closes
        // this message's bounds.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            }
            switch (nextTag) {
                case 1:
                    builder.bulletinId = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                case 2:
                    builder.desc = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 3:
                    builder.bulletinName = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 4:
                    builder.memberCnt = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                case 5:
                    builder.avatar = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 6:
                    // When the number matches no EffectState5 constant, the adapter throws instead
                    // of returning, so status stays null and the raw number is re-emitted under
                    // tag 6 on the next encode.
                    try {
                        builder.status = EffectState5.ADAPTER.decode(protoReader);
                        continue;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Unknown enum values are kept as unknown fields
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        continue;
                    }
                case 7:
                    builder.closedAt = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                case 8:
                    builder.reopenBefore = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                case 9:
                    builder.ownerName = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 10:
                    builder.ownerUserId = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                case 11:
                    builder.subscriberName = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 12:
                    builder.subscriberUserId = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                case 13:
                    try {
                        builder.replyStatus = BulletinReplyStatus.ADAPTER.decode(protoReader);
                        continue;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        continue;
                    }
                default:
                    // Any other tag is read with the raw adapter for the wire type it announces,
                    // so its bytes are consumed and kept, and the loop stays aligned on the next
                    // field.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
    }

    @Override
    public BulletinInfo redact(BulletinInfo bulletinInfo) {
        // Every known field passes through unchanged; only the unknown fields, including any
        // unmapped enum numbers, are dropped.
        BulletinInfoBuilder newBuilder = bulletinInfo.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
