/*
 * Converts BotFeedback to and from protobuf wire format. decode walks the tags of one message,
 * sends tag 1 through a map adapter with INT64 keys and BotFeedbackType values, and keeps every
 * other tag as an unknown field. encode writes the map under tag 1 and then the stored unknown
 * bytes. encodedSize must add up the same parts so that length prefixes for nested messages match.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

public final class BotFeedbackAdapter extends ProtoAdapter<BotFeedback> {
    /**
     * Built once per adapter and reused by decode, encode and encodedSize.
     */
    public final ProtoAdapter<Map<Long, BotFeedbackType>> feedbackMapAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, BotFeedbackType.ADAPTER);

    public BotFeedbackAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BotFeedback.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final BotFeedback decode(ProtoReader protoReader) {
        BotFeedbackBuilder botFeedbackBuilder = new BotFeedbackBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means this message's bytes are used up. endMessage needs the token from
            // beginMessage before the builder is built.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return botFeedbackBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                botFeedbackBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // Each occurrence of tag 1 yields its own decoded map, which is merged in with
                // putAll. A key that appears twice keeps the value read last.
                botFeedbackBuilder.feedbackMap.putAll(this.feedbackMapAdapter.decode(protoReader));
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, BotFeedback botFeedback) {
        BotFeedback botFeedback2 = botFeedback;
        this.feedbackMapAdapter.encodeWithTag(protoWriter, 1, botFeedback2.feedback_map);
        protoWriter.writeBytes(botFeedback2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(BotFeedback botFeedback) {
        BotFeedback botFeedback2 = botFeedback;
        return this.feedbackMapAdapter.encodedSizeWithTag(1, botFeedback2.feedback_map) + botFeedback2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final BotFeedback redact(BotFeedback botFeedback) {
        // Redaction here only drops unknown fields, and the map is kept as it is.
        BotFeedbackBuilder newBuilder = botFeedback.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
