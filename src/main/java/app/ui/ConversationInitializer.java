/*
 * Wraps a zero-argument callback. When invoked, it asks the stored session's quote helper to
 * update the quote for that session's draft id, reading both fields at call time, and returns the
 * helper's result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConversationInitializer extends LambdaBase implements Function0 {
    public final ConversationSession owner;

    public ConversationInitializer(ConversationSession session) {
        super(0);
        this.owner = session;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ConversationSession session = this.owner;
        return session.quoteHelper.updateDraftQuote(session.draftId);
    }
}
