/*
 * Singleton that reaches the IM client of the TIKTOK_SOCIAL_IM business type through its core
 * service.
 */
package app.ui;

public final class ImServiceAccessor {
    public static final ImServiceAccessor INSTANCE = new ImServiceAccessor();

    public static ImClient getImClient(ImServiceAccessor accessor) {
        ImBizType bizType = ImBizType.TIKTOK_SOCIAL_IM;
        // getClass throws NullPointerException if the accessor passed in is null.
        accessor.getClass();
        return ((ConversationListener2) ImCoreServiceProvider.getKvStore(bizType)).imCore.getClient();
    }
}
