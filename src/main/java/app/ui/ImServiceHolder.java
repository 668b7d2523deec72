/*
 * Resolves the message repository by asking ImCoreServiceProvider for a fixed ImBizType store,
 * casting it to ConversationListener2 and reading its repository field.
 */
package app.ui;

public final class ImServiceHolder {

    public static final ImServiceHolder INSTANCE = new ImServiceHolder();

    public static ImMessageRepository getImService(ImServiceHolder holder) {
        ImBizType bizType = ImBizType.TIKTOK_SOCIAL_IM;
        // getClass() throws NullPointerException when holder is null, before any lookup runs.
        holder.getClass();
        return ((ConversationListener2) ImCoreServiceProvider.getKvStore(bizType)).repository;
    }
}
