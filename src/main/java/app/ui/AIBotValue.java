/*
 * Immutable protobuf message holding one optional BotInfo at tag 1, plus any unknown fields kept
 * from decoding; AIBotValueAdapter reads and writes it, and AIBotValueBuilder copies it so changes
 * end in a new instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class AIBotValue
        extends Message<AIBotValue, AIBotValueBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<AIBotValue> ADAPTER = new AIBotValueAdapter();
    @WireField(
            adapter = "im_bot.BotInfo#ADAPTER",
            tag = 1
    )
    public final BotInfo bot_info;

    /**
     * Convenience constructor for values built in code, which carry no unknown fields.
     */
    public AIBotValue(BotInfo bot_info) {
        this(bot_info, ByteString.EMPTY);
    }

    public AIBotValue(BotInfo bot_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.bot_info = bot_info;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof AIBotValue)) {
            return false;
        } else {
            AIBotValue o = (AIBotValue) other;
            return this.unknownFields().equals(o.unknownFields()) && ListUtils15.equal(this.bot_info, o.bot_info);
        }
    }

    @Override
    public int hashCode() {
        // The cache lives in Wire's inherited hashCode field, where 0 means not yet computed, so a
        // value whose real hash is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int base = this.unknownFields().hashCode() * 37;
            BotInfo botInfo = this.bot_info;
            // With no bot_info the result is the unknown-fields hash times 37, so a hash of 5
            // gives 185.
            result = base + (botInfo != null ? botInfo.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public AIBotValueBuilder newBuilder() {
        AIBotValueBuilder builder = new AIBotValueBuilder();
        builder.botInfo = this.bot_info;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.bot_info != null) {
            builder.append(", bot_info=").append(this.bot_info);
        }

        // Each present field is appended with a leading ", ", and these two characters are swapped
        // for the class name; with no fields the buffer is empty and the result is "AIBotValue{}".
        builder.replace(0, 2, "AIBotValue{");
        StringBuilder append = builder.append('}');
        return append.toString();
    }
}
