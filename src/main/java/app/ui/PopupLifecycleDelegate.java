/*
 * Wraps an optional PopupLifecycleListener for the top live bubble, forwarding each event and
 * adding bubble bookkeeping. On show it records the show time and schedules the manager's hide
 * runnable on the anchor view. It also adds the manager's current guide to the shared
 * FollowBubbleConfig.shownGuides set, and removes it again on dismiss.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.HashSet;

public final class PopupLifecycleDelegate implements PopupLifecycleListener {

    public final TopLiveBubbleManager manager;
    public final PopupLifecycleListener listener;

    @Override
    public final void onPrepare() {
        PopupLifecycleListener delegate = this.listener;
        if (delegate != null) {
            delegate.onPrepare();
        }
    }

    @Override
    public final void onDismiss() {
        PopupLifecycleListener delegate = this.listener;
        if (delegate != null) {
            delegate.onDismiss();
        }

        // Removes the guide the manager holds at dismiss time, so the entry only matches if
        // manager.bubble is unchanged since onShow.
        LiveGuidePresenter guide = this.manager.bubble;
        if (guide != null) {
            HashSet shownGuides = FollowBubbleConfig.shownGuides;
            // Locks on the shared set itself, the same monitor onShow uses for its add.
            synchronized (shownGuides) {
                shownGuides.remove(guide);
            }
        }
    }

    @Override
    public final void onShow() {
        // Recorded before the delegate runs, so the time marks the moment of showing.
        this.manager.shownTimeMillis = System.currentTimeMillis();
        TopLiveBubbleManager bubbleManager = this.manager;
        View anchorView = bubbleManager.anchorView;
        // Without an anchor view, no automatic hide is scheduled.
        if (anchorView != null) {
            // Hide the bubble automatically after 30 seconds.
            HandlerHook.viewPostDelay(anchorView, bubbleManager.hideBubbleRunnable, 30000L);
        }

        PopupLifecycleListener delegate = this.listener;
        if (delegate != null) {
            delegate.onShow();
        }

        LiveGuidePresenter guide = this.manager.bubble;
        if (guide != null) {
            HashSet shownGuides = FollowBubbleConfig.shownGuides;
            synchronized (shownGuides) {
                shownGuides.add(guide);
            }
        }
    }

    public PopupLifecycleDelegate(TopLiveBubbleManager manager, PopupLifecycleListener listener) {
        this.manager = manager;
        this.listener = listener;
    }
}
