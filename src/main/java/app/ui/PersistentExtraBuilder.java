/*
 * Mutable, field-by-field holder for PersistentExtra, filled by PersistentExtraAdapter.decode or
 * by newBuilder. build passes the fields in tag order, together with the accumulated unknown
 * fields, to the full constructor.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PersistentExtraBuilder extends Message.Builder<PersistentExtra, PersistentExtraBuilder> {
    /**
     * Every field starts null, and build leaves any unset one null in the resulting message.
     */
    public String imSessionId;
    public TrackInfo4 trackInfo;
    public StreakInfo streakInfo;
    public Long preEntranceType;
    public B2CPersistentInfo b2cInfo;
    public ProtoMessage botInteraction;
    public MessageStyleInfo messageStyleInfo;
    public ReplySourcePayload replySourcePayload;
    public BotFeedback botFeedback;
    public FeatureAttachment featureAttachment;
    public OperaBizPersistentExtra operaBizPersistentExtra;

    @Override // com.squareup.wire.Message.Builder
    public final PersistentExtra build() {
        return new PersistentExtra(this.imSessionId, this.trackInfo, this.streakInfo, this.preEntranceType, this.b2cInfo, this.botInteraction, this.messageStyleInfo, this.replySourcePayload, this.botFeedback, this.featureAttachment, this.operaBizPersistentExtra, buildUnknownFields());
    }
}
