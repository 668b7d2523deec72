/*
 * Contract for recording pin card events and references, and for checking and updating a card's
 * stored state.
 */
package app.ui;

import java.util.Map;

public interface PinCardReporter {
    void reportEvent(PinCardCard card, PinCardEvent event, PinCardContext context, long time, Map extras);

    void reportRef(PinCardCard card, PinCardRef ref);

    boolean hasCard(PinCardCard card);

    void updateCard(PinCardCard card, PinCardState state, Map<String, ?> extras);
}
