/*
 * Wire protobuf message holding two nested PromptDetails, one positive and one negative, each null
 * until set or decoded; PromptDetailsPairAdapter handles its wire form.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PromptDetailsPair extends Message<PromptDetailsPair, PromptDetailsPairBuilder> {
    public static final ProtoAdapter<PromptDetailsPair> ADAPTER = new PromptDetailsPairAdapter();
    public PromptDetails negative_prompt_details;
    public PromptDetails positive_prompt_details;

    public PromptDetailsPair() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public PromptDetailsPairBuilder newTypedBuilder() {
        return null;
    }
}
