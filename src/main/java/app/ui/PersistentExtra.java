/*
 * Immutable protobuf message with eleven optional fields: a session id string, an int64 entrance
 * type and nine nested messages, including BotFeedback under tag 9. It also keeps the unknown
 * fields met while decoding. PersistentExtraAdapter serializes it, and PersistentExtraBuilder
 * collects fields during decode. newBuilder copies the field references back into a builder so
 * that a changed copy can be made. Any field may be null, and hashCode and toString treat a null
 * field as absent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class PersistentExtra extends Message<PersistentExtra, PersistentExtraBuilder> {
    /**
     * Also handed to the superclass, so serialization of an instance goes through
     * PersistentExtraAdapter.
     */
    public static final ProtoAdapter<PersistentExtra> ADAPTER = new PersistentExtraAdapter();
    public static final Long DEFAULT_PRE_ENTRANCE_TYPE = 0L;
    public static final long serialVersionUID = 0;
    /**
     * Fields are declared in a different order from their tags, which run 1 to 10 and then 201.
     * The adapter, constructors and builder all follow tag order, so a new field needs an unused
     * tag and an entry in each of them.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public final Long pre_entrance_type;
    @WireField(adapter = "com.bytedance.im.message.extension.proto.BotFeedback#ADAPTER", tag = 9)
    public final BotFeedback bot_feedback;
    @WireField(adapter = "com.bytedance.im.message.extension.proto.ReplySourcePayload#ADAPTER", tag = 8)
    public final ReplySourcePayload reply_source_payload;
    @WireField(adapter = "com.bytedance.im.message.extension.proto.B2CPersistentInfo#ADAPTER", tag = 5)
    public final B2CPersistentInfo b2c_info;
    @WireField(adapter = "com.bytedance.im.message.extension.proto.FeatureAttachment#ADAPTER", tag = 10)
    public final FeatureAttachment feature_attachment;
    @WireField(adapter = "com.bytedance.im.message.extension.proto.MessageStyleInfo#ADAPTER", tag = 7)
    public final MessageStyleInfo message_style_info;
    /**
     * Tag 201 needs a two-byte key on the wire: (201 << 3) | 2 = 1610 does not fit one varint
     * byte. By contrast, tag 10 gives 82, which fits in one byte.
     */
    @WireField(adapter = "com.bytedance.im.message.extension.proto.OperaBizPersistentExtra#ADAPTER", tag = 201)
    public final OperaBizPersistentExtra opera_biz_persistent_extra;
    @WireField(adapter = "com.bytedance.im.message.extension.proto.BotInteraction#ADAPTER", tag = 6)
    public final ProtoMessage bot_interaction;
    @WireField(adapter = "com.bytedance.im.message.extension.proto.StreakInfo#ADAPTER", tag = 3)
    public final StreakInfo streak_info;
    @WireField(adapter = "com.bytedance.im.message.extension.proto.TrackInfo#ADAPTER", tag = 2)
    public final TrackInfo4 track_info;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String im_session_id;

    /**
     * Same as the full constructor, with no unknown fields.
     */
    public PersistentExtra(String str, TrackInfo4 trackInfo4, StreakInfo streakInfo, Long l, B2CPersistentInfo b2CPersistentInfo, ProtoMessage protoMessage, MessageStyleInfo messageStyleInfo, ReplySourcePayload replySourcePayload, BotFeedback botFeedback, FeatureAttachment featureAttachment, OperaBizPersistentExtra operaBizPersistentExtra) {
        this(str, trackInfo4, streakInfo, l, b2CPersistentInfo, protoMessage, messageStyleInfo, replySourcePayload, botFeedback, featureAttachment, operaBizPersistentExtra, ByteString.EMPTY);
    }

    /**
     * Arguments come in tag order, 1 through 10 and then 201. Each value is stored as given, with
     * no defaults filled in and no copying, so nested messages are shared with the caller.
     */
    public PersistentExtra(String str, TrackInfo4 trackInfo4, StreakInfo streakInfo, Long l, B2CPersistentInfo b2CPersistentInfo, ProtoMessage protoMessage, MessageStyleInfo messageStyleInfo, ReplySourcePayload replySourcePayload, BotFeedback botFeedback, FeatureAttachment featureAttachment, OperaBizPersistentExtra operaBizPersistentExtra, ByteString byteString) {
        super(ADAPTER, byteString);
        this.im_session_id = str;
        this.track_info = trackInfo4;
        this.streak_info = streakInfo;
        this.pre_entrance_type = l;
        this.b2c_info = b2CPersistentInfo;
        this.bot_interaction = protoMessage;
        this.message_style_info = messageStyleInfo;
        this.reply_source_payload = replySourcePayload;
        this.bot_feedback = botFeedback;
        this.feature_attachment = featureAttachment;
        this.opera_biz_persistent_extra = operaBizPersistentExtra;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistentExtra)) {
            return false;
        }
        PersistentExtra persistentExtra = (PersistentExtra) obj;
        // Unknown fields are compared first, then each field in tag order through
        // ListUtils15.areEqual. Any mismatch returns false.
        if (!unknownFields().equals(persistentExtra.unknownFields()) || !ListUtils15.areEqual(this.im_session_id, persistentExtra.im_session_id) || !ListUtils15.areEqual(this.track_info, persistentExtra.track_info) || !ListUtils15.areEqual(this.streak_info, persistentExtra.streak_info) || !ListUtils15.areEqual(this.pre_entrance_type, persistentExtra.pre_entrance_type) || !ListUtils15.areEqual(this.b2c_info, persistentExtra.b2c_info) || !ListUtils15.areEqual(this.bot_interaction, persistentExtra.bot_interaction) || !ListUtils15.areEqual(this.message_style_info, persistentExtra.message_style_info) || !ListUtils15.areEqual(this.reply_source_payload, persistentExtra.reply_source_payload) || !ListUtils15.areEqual(this.bot_feedback, persistentExtra.bot_feedback) || !ListUtils15.areEqual(this.feature_attachment, persistentExtra.feature_attachment) || !ListUtils15.areEqual(this.opera_biz_persistent_extra, persistentExtra.opera_biz_persistent_extra)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // As in BotFeedback, 0 means not yet computed, and the result is cached in the inherited
        // hashCode field.
        int i = this.hashCode;
        if (i == 0) {
            // Each step adds the next field's hash, or 0 for null, and then multiplies the running
            // value by 37. With every field null, the result is the unknown-fields hash times 37
            // to the 11th power, wrapping in int arithmetic.
            int hashCode = ((unknownFields().hashCode() * 37) + (this.im_session_id != null ? this.im_session_id.hashCode() : 0)) * 37;
            TrackInfo4 trackInfo4 = this.track_info;
            int i2 = 0;
            int hashCode2 = (hashCode + (trackInfo4 != null ? trackInfo4.hashCode() : 0)) * 37;
            StreakInfo streakInfo = this.streak_info;
            int hashCode3 = (hashCode2 + (streakInfo != null ? streakInfo.hashCode() : 0)) * 37;
            Long l = this.pre_entrance_type;
            int hashCode4 = (hashCode3 + (l != null ? l.hashCode() : 0)) * 37;
            B2CPersistentInfo b2CPersistentInfo = this.b2c_info;
            int hashCode5 = (hashCode4 + (b2CPersistentInfo != null ? b2CPersistentInfo.hashCode() : 0)) * 37;
            ProtoMessage protoMessage = this.bot_interaction;
            int hashCode6 = (hashCode5 + (protoMessage != null ? protoMessage.hashCode() : 0)) * 37;
            MessageStyleInfo messageStyleInfo = this.message_style_info;
            int hashCode7 = (hashCode6 + (messageStyleInfo != null ? messageStyleInfo.hashCode() : 0)) * 37;
            ReplySourcePayload replySourcePayload = this.reply_source_payload;
            int hashCode8 = (hashCode7 + (replySourcePayload != null ? replySourcePayload.hashCode() : 0)) * 37;
            BotFeedback botFeedback = this.bot_feedback;
            int hashCode9 = (hashCode8 + (botFeedback != null ? botFeedback.hashCode() : 0)) * 37;
            FeatureAttachment featureAttachment = this.feature_attachment;
            int hashCode10 = (hashCode9 + (featureAttachment != null ? featureAttachment.hashCode() : 0)) * 37;
            OperaBizPersistentExtra operaBizPersistentExtra = this.opera_biz_persistent_extra;
            // The last field is added without a trailing multiply, which ends the chain.
            if (operaBizPersistentExtra != null) {
                i2 = operaBizPersistentExtra.hashCode();
            }
            i = hashCode10 + i2;
            this.hashCode = i;
        }
        return i;
    }

    @Override // com.squareup.wire.Message
    public final PersistentExtraBuilder newBuilder() {
        // Copies each field reference and the unknown fields into a fresh builder. Nested messages
        // are not copied, so the builder refers to the same instances as this message.
        PersistentExtraBuilder persistentExtraBuilder = new PersistentExtraBuilder();
        persistentExtraBuilder.imSessionId = this.im_session_id;
        persistentExtraBuilder.trackInfo = this.track_info;
        persistentExtraBuilder.streakInfo = this.streak_info;
        persistentExtraBuilder.preEntranceType = this.pre_entrance_type;
        persistentExtraBuilder.b2cInfo = this.b2c_info;
        persistentExtraBuilder.botInteraction = this.bot_interaction;
        persistentExtraBuilder.messageStyleInfo = this.message_style_info;
        persistentExtraBuilder.replySourcePayload = this.reply_source_payload;
        persistentExtraBuilder.botFeedback = this.bot_feedback;
        persistentExtraBuilder.featureAttachment = this.feature_attachment;
        persistentExtraBuilder.operaBizPersistentExtra = this.opera_biz_persistent_extra;
        persistentExtraBuilder.addUnknownFields(unknownFields());
        return persistentExtraBuilder;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only non-null fields are listed, in tag order, each one prefixed with ", ".
        StringBuilder sb = new StringBuilder();
        if (this.im_session_id != null) {
            sb.append(", im_session_id=");
            sb.append(this.im_session_id);
        }
        if (this.track_info != null) {
            sb.append(", track_info=");
            sb.append(this.track_info);
        }
        if (this.streak_info != null) {
            sb.append(", streak_info=");
            sb.append(this.streak_info);
        }
        if (this.pre_entrance_type != null) {
            sb.append(", pre_entrance_type=");
            sb.append(this.pre_entrance_type);
        }
        if (this.b2c_info != null) {
            sb.append(", b2c_info=");
            sb.append(this.b2c_info);
        }
        if (this.bot_interaction != null) {
            sb.append(", bot_interaction=");
            sb.append(this.bot_interaction);
        }
        if (this.message_style_info != null) {
            sb.append(", message_style_info=");
            sb.append(this.message_style_info);
        }
        if (this.reply_source_payload != null) {
            sb.append(", reply_source_payload=");
            sb.append(this.reply_source_payload);
        }
        if (this.bot_feedback != null) {
            sb.append(", bot_feedback=");
            sb.append(this.bot_feedback);
        }
        if (this.feature_attachment != null) {
            sb.append(", feature_attachment=");
            sb.append(this.feature_attachment);
        }
        if (this.opera_biz_persistent_extra != null) {
            sb.append(", opera_biz_persistent_extra=");
            sb.append(this.opera_biz_persistent_extra);
        }
        // Drops the leading ", " of the first entry. With only pre_entrance_type set to 5, ",
        // pre_entrance_type=5" becomes PersistentExtra{pre_entrance_type=5}. With every field null
        // the builder is empty, and the result is PersistentExtra{}.
        StringBuilder replace = sb.replace(0, 2, "PersistentExtra{");
        replace.append('}');
        return replace.toString();
    }
}
