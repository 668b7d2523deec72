/*
 * Mention callback that, when dismissed, waits 200 ms on the main handler and then runs a
 * UserRepostRunnable built from the stored user and owner view with argument 32. onEvent does
 * nothing.
 */
package app.ui;

import runnables.UserRepostRunnable;

import android.os.Handler;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.HashMap;

public final class DelayedUserTask implements MentionCallback2 {
    public final RepostShareView owner;
    public final User user;

    public DelayedUserTask(RepostShareView owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public final void onDismiss() {
        Handler handler = MainHandlerProvider3.getMainHandler();
        RepostShareView owner = this.owner;
        User user = this.user;
        ViewUtils5.postDelayed(200L, handler, new UserRepostRunnable(user, owner, 32));
    }

    @Override
    public final void onEvent(HashMap hashMap) {
    }
}
