/*
 * Mutable holder that decode fills before build turns it, with the collected unknown fields, into
 * an immutable BotFeedback.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BotFeedbackBuilder extends Message.Builder<BotFeedback, BotFeedbackBuilder> {
    /**
     * Starts empty, and LinkedHashMap keeps entries in the order they were put.
     */
    public Map<Long, BotFeedbackType> feedbackMap = new LinkedHashMap<>();

    @Override // com.squareup.wire.Message.Builder
    public final BotFeedback build() {
        return new BotFeedback(this.feedbackMap, buildUnknownFields());
    }
}
