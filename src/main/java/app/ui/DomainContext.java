/*
 * Immutable holder that pairs a delegating IM context with a conversation inbox manager; both are
 * set once in the constructor.
 */
package app.ui;

public final class DomainContext {
    public static final int DEFAULT_ID = 0;
    public final DelegatingImContext client;
    public final ConversationInboxManager inboxManager;

    public DomainContext(DelegatingImContext client, ConversationInboxManager inboxManager) {
        this.client = client;
        this.inboxManager = inboxManager;
    }
}
