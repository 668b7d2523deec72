/*
 * Mutable counterpart of AIBotValue; build copies botInfo and the collected unknown fields into a
 * new immutable instance.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class AIBotValueBuilder
        extends Message.Builder<AIBotValue, AIBotValueBuilder> {
    public BotInfo botInfo;

    @Override
    public final AIBotValue build() {
        BotInfo botInfo = this.botInfo;
        ByteString buildUnknownFields = buildUnknownFields();
        return new AIBotValue(botInfo, buildUnknownFields);
    }
}
