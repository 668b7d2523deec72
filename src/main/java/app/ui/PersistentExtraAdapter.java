/*
 * Reads and writes PersistentExtra in protobuf wire format. Each nested message goes to that
 * type's own ADAPTER, and each scalar goes to the built-in STRING or INT64 adapter. decode fills a
 * PersistentExtraBuilder tag by tag and builds once the message ends. encode writes every field in
 * tag order followed by the saved unknown bytes, and encodedSize sums the same pieces, so it must
 * stay in step with encode. redact returns a copy with nested messages redacted and unknown fields
 * dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PersistentExtraAdapter extends ProtoAdapter<PersistentExtra> {
    public PersistentExtraAdapter() {
        // Messages use the length-delimited wire type, so when one is nested, its bytes are
        // preceded by the size that encodedSize reports.
        super(FieldEncoding.LENGTH_DELIMITED, PersistentExtra.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final PersistentExtra decode(ProtoReader protoReader) {
        PersistentExtraBuilder builder = new PersistentExtraBuilder();
        // The token returned here marks where this message ends, and it must be passed to
        // endMessage.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // -1 means the message's bytes are used up, which leads to endMessage and build.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    // Each case stores the decoded value and goes on to the next tag. A field
                    // repeated in the input keeps its last value, even for nested messages.
                    case 1:
                        builder.imSessionId = ProtoAdapter.STRING.decode(protoReader);
                        continue;
                    case 2:
                        builder.trackInfo = TrackInfo4.ADAPTER.decode(protoReader);
                        continue;
                    case 3:
                        builder.streakInfo = StreakInfo.ADAPTER.decode(protoReader);
                        continue;
                    case 4:
                        builder.preEntranceType = ProtoAdapter.INT64.decode(protoReader);
                        continue;
                    case 5:
                        builder.b2cInfo = B2CPersistentInfo.ADAPTER.decode(protoReader);
                        continue;
                    case 6:
                        builder.botInteraction = ProtoMessage.ADAPTER.decode(protoReader);
                        continue;
                    case 7:
                        builder.messageStyleInfo = MessageStyleInfo.ADAPTER.decode(protoReader);
                        continue;
                    case 8:
                        builder.replySourcePayload = ReplySourcePayload.ADAPTER.decode(protoReader);
                        continue;
                    case 9:
                        builder.botFeedback = BotFeedback.ADAPTER.decode(protoReader);
                        continue;
                    case 10:
                        builder.featureAttachment = FeatureAttachment.ADAPTER.decode(protoReader);
                        continue;
                    // Tag 201 is checked inside default. Its break leaves only the switch, so the
                    // while loop reads the next tag just as continue would.
                    default:
                        if (nextTag == 201) {
                            builder.operaBizPersistentExtra = OperaBizPersistentExtra.ADAPTER.decode(protoReader);
                            break;
                        } else {
                            // Any other tag is read with the raw adapter for its wire encoding and
                            // kept as an unknown field, so encode writes it back after the known
                            // fields.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            continue;
                        }
                }
            } else {
                protoReader.endMessage(beginMessage);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, PersistentExtra persistentExtra) {
        PersistentExtra persistentExtra2 = persistentExtra;
        // encodeWithTag writes nothing for a null value, so absent fields take no bytes.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, persistentExtra2.im_session_id);
        TrackInfo4.ADAPTER.encodeWithTag(protoWriter, 2, persistentExtra2.track_info);
        StreakInfo.ADAPTER.encodeWithTag(protoWriter, 3, persistentExtra2.streak_info);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, persistentExtra2.pre_entrance_type);
        B2CPersistentInfo.ADAPTER.encodeWithTag(protoWriter, 5, persistentExtra2.b2c_info);
        ProtoMessage.ADAPTER.encodeWithTag(protoWriter, 6, persistentExtra2.bot_interaction);
        MessageStyleInfo.ADAPTER.encodeWithTag(protoWriter, 7, persistentExtra2.message_style_info);
        ReplySourcePayload.ADAPTER.encodeWithTag(protoWriter, 8, persistentExtra2.reply_source_payload);
        BotFeedback.ADAPTER.encodeWithTag(protoWriter, 9, persistentExtra2.bot_feedback);
        FeatureAttachment.ADAPTER.encodeWithTag(protoWriter, 10, persistentExtra2.feature_attachment);
        OperaBizPersistentExtra.ADAPTER.encodeWithTag(protoWriter, 201, persistentExtra2.opera_biz_persistent_extra);
        // Unknown fields always go last, after tag 201, whatever position they held in the input.
        protoWriter.writeBytes(persistentExtra2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(PersistentExtra persistentExtra) {
        PersistentExtra persistentExtra2 = persistentExtra;
        // Must count exactly what encode writes. That means each present field's tag key and
        // value, with a length prefix for nested messages, plus the raw unknown bytes. A field
        // added to encode but not here would make the declared length wrong.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, persistentExtra2.im_session_id) + TrackInfo4.ADAPTER.encodedSizeWithTag(2, persistentExtra2.track_info) + StreakInfo.ADAPTER.encodedSizeWithTag(3, persistentExtra2.streak_info) + ProtoAdapter.INT64.encodedSizeWithTag(4, persistentExtra2.pre_entrance_type) + B2CPersistentInfo.ADAPTER.encodedSizeWithTag(5, persistentExtra2.b2c_info) + ProtoMessage.ADAPTER.encodedSizeWithTag(6, persistentExtra2.bot_interaction) + MessageStyleInfo.ADAPTER.encodedSizeWithTag(7, persistentExtra2.message_style_info) + ReplySourcePayload.ADAPTER.encodedSizeWithTag(8, persistentExtra2.reply_source_payload) + BotFeedback.ADAPTER.encodedSizeWithTag(9, persistentExtra2.bot_feedback) + FeatureAttachment.ADAPTER.encodedSizeWithTag(10, persistentExtra2.feature_attachment) + OperaBizPersistentExtra.ADAPTER.encodedSizeWithTag(201, persistentExtra2.opera_biz_persistent_extra) + persistentExtra2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final PersistentExtra redact(PersistentExtra persistentExtra) {
        // Starts from a builder holding this message's field values and unknown fields.
        PersistentExtraBuilder newBuilder = persistentExtra.newBuilder();
        TrackInfo4 trackInfo4 = newBuilder.trackInfo;
        // Each present nested message is redacted by its own adapter. The session id string and
        // the int64 entrance type are passed through unchanged.
        if (trackInfo4 != null) {
            newBuilder.trackInfo = TrackInfo4.ADAPTER.redact(trackInfo4);
        }
        StreakInfo streakInfo = newBuilder.streakInfo;
        if (streakInfo != null) {
            newBuilder.streakInfo = StreakInfo.ADAPTER.redact(streakInfo);
        }
        B2CPersistentInfo b2CPersistentInfo = newBuilder.b2cInfo;
        if (b2CPersistentInfo != null) {
            newBuilder.b2cInfo = B2CPersistentInfo.ADAPTER.redact(b2CPersistentInfo);
        }
        ProtoMessage protoMessage = newBuilder.botInteraction;
        if (protoMessage != null) {
            newBuilder.botInteraction = ProtoMessage.ADAPTER.redact(protoMessage);
        }
        MessageStyleInfo messageStyleInfo = newBuilder.messageStyleInfo;
        if (messageStyleInfo != null) {
            newBuilder.messageStyleInfo = MessageStyleInfo.ADAPTER.redact(messageStyleInfo);
        }
        ReplySourcePayload replySourcePayload = newBuilder.replySourcePayload;
        if (replySourcePayload != null) {
            newBuilder.replySourcePayload = ReplySourcePayload.ADAPTER.redact(replySourcePayload);
        }
        BotFeedback botFeedback = newBuilder.botFeedback;
        if (botFeedback != null) {
            newBuilder.botFeedback = BotFeedback.ADAPTER.redact(botFeedback);
        }
        FeatureAttachment featureAttachment = newBuilder.featureAttachment;
        if (featureAttachment != null) {
            newBuilder.featureAttachment = FeatureAttachment.ADAPTER.redact(featureAttachment);
        }
        OperaBizPersistentExtra operaBizPersistentExtra = newBuilder.operaBizPersistentExtra;
        if (operaBizPersistentExtra != null) {
            newBuilder.operaBizPersistentExtra = OperaBizPersistentExtra.ADAPTER.redact(operaBizPersistentExtra);
        }
        // Unknown fields are dropped last, so the result keeps only fields this adapter knows.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
