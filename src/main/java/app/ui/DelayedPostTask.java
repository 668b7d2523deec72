/*
 * Mention callback that, on dismiss, posts a RepostRunnable for the owner view with argument 72 to
 * the main handler after 200 ms; events are ignored.
 */
package app.ui;

import runnables.RepostRunnable;

import java.util.HashMap;

public final class DelayedPostTask implements MentionCallback2 {
    public final RepostShareView owner;

    public DelayedPostTask(RepostShareView owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        ViewUtils5.postDelayed(200L, MainHandlerProvider3.getMainHandler(), new RepostRunnable(owner, 72));
    }

    @Override
    public final void onEvent(HashMap hashMap) {
    }
}
