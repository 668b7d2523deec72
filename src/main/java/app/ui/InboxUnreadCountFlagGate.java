/*
 * Wraps the inbox unread count value in a deferred holder and reports the check as on only when it
 * equals exactly 1.
 */
package app.ui;

public final class InboxUnreadCountFlagGate {
    public final
    static DeferredValue inboxUnreadCount = LazyFactory.create(new InboxUnreadCountProvider());

    public
    static boolean isInboxUnreadCountCheckOn() {
        return ((Number) inboxUnreadCount.getValue()).intValue() == 1;
    }
}
