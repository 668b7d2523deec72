/*
 * Lists chat interaction kinds, each with a fixed integer code used for Wire protobuf encoding.
 * The shared ADAPTER turns codes back into constants by calling fromValue, so decoding and direct
 * lookups follow the same mapping, including its null result for codes it does not know.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum InteractionType2 implements WireEnum {
    INTERACTION_TYPE_UNKNOWN(0),
    INTERACTION_TYPE_QUICK_REPLY(1),
    INTERACTION_TYPE_SUGGESTED_REPLY(2),
    INTERACTION_TYPE_INSIGHT(3),
    INTERACTION_TYPE_FEEDBACK(4);

    public static final ProtoAdapter<InteractionType2> ADAPTER = new InteractionTypeAdapter();
    public final int value;

    InteractionType2(int value) {
        this.value = value;
    }

    /**
     * Maps codes 0 to 4 to their constants; for example 3 gives INTERACTION_TYPE_INSIGHT, while 7
     * or -1 give null rather than an exception.
     */
    public static InteractionType2 fromValue(int value) {
        switch (value) {
            // DEFAULT_VALUE is zero, so code 0 maps to INTERACTION_TYPE_UNKNOWN.
            case ChatConstants2.DEFAULT_VALUE:
                return INTERACTION_TYPE_UNKNOWN;
            case 1:
                return INTERACTION_TYPE_QUICK_REPLY;
            case 2:
                return INTERACTION_TYPE_SUGGESTED_REPLY;
            case 3:
                return INTERACTION_TYPE_INSIGHT;
            case 4:
                return INTERACTION_TYPE_FEEDBACK;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
