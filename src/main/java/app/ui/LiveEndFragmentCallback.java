/*
 * Continuation that waits for a Boolean result and posts a runnable carrying it to the handler of
 * the audience-end fragment held by the listener. Non-Boolean results, including failures, are
 * dropped.
 */
package app.ui;

import Y.CallbackRunnable;
import Y.TargetListener;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;

import kotlin.coroutines.CoroutineContext;

public final class LiveEndFragmentCallback implements Continuation<Boolean> {
    public final TargetListener listener;
    public final boolean flag;

    @Override
    public final CoroutineContext getContext() {
        return CoroutineDispatchers.dispatcherContext;
    }

    public LiveEndFragmentCallback(TargetListener targetListener, boolean z) {
        this.listener = targetListener;
        this.flag = z;
    }

    @Override
    public final void resumeWith(Object obj) {
        if (obj instanceof Boolean) {
            // Casts the listener's target to LiveNewAudienceEndFragment, so the target must be
            // that fragment type.
            ViewUtils5.postRunnable(((LiveNewAudienceEndFragment) this.listener.target).handler, new CallbackRunnable(this, (Boolean) obj, 52));
        }
    }
}
