/*
 * Converts AIBotValue to and from the protobuf wire format: decode fills an AIBotValueBuilder tag
 * by tag, encode and encodedSize must agree byte for byte on the same fields, and redact returns a
 * copy with a redacted BotInfo and no unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class AIBotValueAdapter
        extends ProtoAdapter {
    public AIBotValueAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AIBotValue.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        AIBotValueBuilder builder = new AIBotValueBuilder();
        long mark = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of the current message, after which endMessage closes
            // the scope opened by beginMessage.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    // Unrecognized tags are kept as unknown fields, read by the raw adapter for
                    // their wire encoding, so re-encoding does not lose them.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding,
                            peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // If tag 1 appears more than once, the last occurrence wins.
                    builder.botInfo = BotInfo.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(mark);
                return builder.build();
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        AIBotValue aIBotValue = (AIBotValue) obj;
        // Enclosing messages use this size as a length prefix, so it must match what encode
        // writes; a null bot_info adds 0.
        return BotInfo.ADAPTER.encodedSizeWithTag(1, aIBotValue.bot_info) + aIBotValue.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        AIBotValueBuilder newBuilder = ((AIBotValue) obj).newBuilder();
        BotInfo botInfo = newBuilder.botInfo;
        if (botInfo != null) {
            newBuilder.botInfo = BotInfo.ADAPTER.redact(botInfo);
        }
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        AIBotValue aIBotValue = (AIBotValue) obj;
        BotInfo.ADAPTER.encodeWithTag(protoWriter, 1, aIBotValue.bot_info);
        protoWriter.writeBytes(aIBotValue.unknownFields());
    }
}
