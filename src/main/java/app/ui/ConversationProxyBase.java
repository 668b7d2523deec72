/*
 * Holds the session manager and lookup tag shared by the proxies; subclasses implement resolve to
 * turn a session context into a T.
 */
package app.ui;

public abstract class ConversationProxyBase<T> {
    public final IMSessionManager repository;
    public final String tag;

    public ConversationProxyBase(IMSessionManager repository, String modelName) {
        this.repository = repository;
        this.tag = modelName;
    }

    public abstract T resolve(SessionClientContext context);
}
