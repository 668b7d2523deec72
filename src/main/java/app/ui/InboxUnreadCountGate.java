/*
 * Exposes a deferred Boolean built from InboxUnreadCountGateProvider; isEnabled casts and unboxes
 * it on each call.
 */
package app.ui;

public final class InboxUnreadCountGate {

    public static final DeferredValue flag = LazyFactory.create(new InboxUnreadCountGateProvider());

    public static boolean isEnabled() {
        return ((Boolean) flag.getValue());
    }
}
