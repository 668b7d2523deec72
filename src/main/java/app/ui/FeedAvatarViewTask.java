/*
 * Runnable that, when the feed avatar wrapper has a view holder with an avatar view and
 * ViewScaleConfig enables the hot area, posts an AvatarHotAreaTask on that avatar view after the
 * delay from DelayConfig3. Throwables accepted by ExceptionFilter are swallowed between the trace
 * markers.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarAssemWrap;

/**
 * Task for view operations on avatar view
 */
public final class FeedAvatarViewTask implements Runnable {

    /**
     * Feed avatar assem wrapper
     */
    public final FeedAvatarAssemWrap wrap;

    public FeedAvatarViewTask(FeedAvatarAssemWrap wrapper) {
        this.wrap = wrapper;
    }

    /**
     * Schedule the avatar hot area extension
     */
    @Override
    public void run() {
        TraceLogger.begin("FeedAvatarAssemWrap@5094.onViewCreated$8$1");
        try {
            AvatarViewHolder4 holder = wrap.viewHolder;
            // A missing holder, a disabled hot area or a null avatar view means nothing is
            // scheduled.
            if (holder != null && ViewScaleConfig.isHotAreaEnabled()) {
                View avatarView = holder.avatarView;
                if (avatarView != null) {
                    Runnable task = new AvatarHotAreaTask(holder);
                    // The delay is read each time the task runs, not when it was built.
                    long delay = DelayConfig3.getDelay();
                    HandlerHook.viewPostDelay(avatarView, task, delay);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("FeedAvatarAssemWrap@5094.onViewCreated$8$1");
    }
}
