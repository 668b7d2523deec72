/*
 * Hands out a ShareChatSource for one scene. It reuses the cached source while the account service
 * accepts that source's conversation id as the current user; otherwise it creates a new one
 * through the shared manager.
 */
package app.ui;

public final class CachedShareChatSource implements ShareChatSourceProvider {
    public final ActiveStatusSource scene;
    public final IMAlveVexApi api;
    public ShareChatSource cachedSource;

    public CachedShareChatSource(ActiveStatusSource scene) {
        IMAlveVexApi.companion.getClass();
        this.api = ShareManagerHolder.getManager();
        this.scene = scene;
    }

    @Override
    public final ShareChatSource get() {
        AccountService accountService = ServiceLocator.instance.getAccountService2();
        ShareChatSource source = this.cachedSource;
        String conversationId = null;
           if (source != null) {
              conversationId = source.getConversationId();
           }
           // Before any source exists, null is passed to isCurrentUser, so the first call creates
           // a source unless null is accepted.
           if (!((UserSession3)accountService).isCurrentUser(conversationId)) {
              this.cachedSource = this.api.createSource(this.scene, false);
           }
           return this.cachedSource;
    }
}
