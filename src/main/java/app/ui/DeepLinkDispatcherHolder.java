/*
 * Single shared DeepLinkDispatcher2, created when the class loads and used by PendingDeepLink2.
 */
package app.ui;

public final class DeepLinkDispatcherHolder {
    public static final DeepLinkDispatcher2 INSTANCE = new DeepLinkDispatcher2();
}
