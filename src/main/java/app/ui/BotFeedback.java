/*
 * Immutable protobuf message that holds one map field, tag 1, from int64 keys to BotFeedbackType
 * values, plus any unknown fields read off the wire. BotFeedbackAdapter reads and writes it, and
 * BotFeedbackBuilder gathers the entries during decoding. newBuilder turns an instance back into a
 * builder so that a changed copy can be built. equals and hashCode cover both the map and the
 * unknown fields, while toString shows only the map.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.Map;

import okio.ByteString;

public final class BotFeedback extends Message<BotFeedback, BotFeedbackBuilder> {
    /**
     * Shared adapter. The constructor hands it to the superclass, and PersistentExtraAdapter
     * reaches this message through it under tag 9.
     */
    public static final ProtoAdapter<BotFeedback> ADAPTER = new BotFeedbackAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.bytedance.im.message.extension.proto.BotFeedbackType#ADAPTER", keyAdapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Map<Long, BotFeedbackType> feedback_map;

    public BotFeedback(Map<Long, BotFeedbackType> map) {
        this(map, ByteString.EMPTY);
    }

    public BotFeedback(Map<Long, BotFeedbackType> map, ByteString byteString) {
        super(ADAPTER, byteString);
        this.feedback_map = ListUtils15.immutableCopyOf("feedback_map", map);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BotFeedback)) {
            return false;
        }
        BotFeedback botFeedback = (BotFeedback) obj;
        if (!unknownFields().equals(botFeedback.unknownFields()) || !this.feedback_map.equals(botFeedback.feedback_map)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A stored value of 0 means not yet computed, so the hash is computed once and then
        // cached. A message whose real hash is 0 is simply recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + this.feedback_map.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public final BotFeedbackBuilder newBuilder() {
        BotFeedbackBuilder botFeedbackBuilder = new BotFeedbackBuilder();
        botFeedbackBuilder.feedbackMap = ListUtils15.copyOf("feedback_map", this.feedback_map);
        botFeedbackBuilder.addUnknownFields(unknownFields());
        return botFeedbackBuilder;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.feedback_map.isEmpty()) {
            sb.append(", feedback_map=");
            sb.append(this.feedback_map);
        }
        // Each entry starts with ", ", so replacing the first two characters with the prefix trims
        // that separator. With an empty map the builder is empty, replace clamps its end index,
        // and the result is BotFeedback{}.
        StringBuilder replace = sb.replace(0, 2, "BotFeedback{");
        replace.append('}');
        return replace.toString();
    }
}
