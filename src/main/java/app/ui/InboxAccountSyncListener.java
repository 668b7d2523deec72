/*
 * Keeps the chat list in step with account changes. The constructor registers this object with the
 * account service, and start launches ChatListPreloadTask on the DM page context unless the stored
 * job is still active. Every account result launches an AccountSyncTask, whether or not start has
 * run. stop unregisters and clears started and job; start does not register again.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class InboxAccountSyncListener implements ChatListLifecycle, AccountResultListener9 {

    public boolean started;
    public CoroutineJob job;

    public InboxAccountSyncListener() {
        ServiceLocator15.INSTANCE.getAccountService().registerListener(this);
    }

    @Override
    public final void start() {
        if (this.started) return;
        CoroutineJob current = this.job;
        if (current != null && current.isActive()) {
            return; // already running
        }
        this.job = ChatListActorDispatcher.launch(DmRepository.getPageContext(), new ChatListPreloadTask(this, null));
    }

    @Override
    public final void stop() {
        ServiceLocator15.INSTANCE.getAccountService().unregisterListener(this);
        this.started = false;
        this.job = null;
    }

    @Override
    public final void onAccountResult(int packed, boolean packed2, int packed3, User packed4) {
        ChatListActorDispatcher.launch(DmRepository.getPageContext(), new AccountSyncTask(this, null));
    }

    @Override
    public final void destroy() {
    }
}
