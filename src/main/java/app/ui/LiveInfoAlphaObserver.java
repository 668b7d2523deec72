/*
 * Observes an Integer and fades the widget's container in or out, but only when the room's
 * e-commerce recommend info has display style 2. At most one fade runs at a time. The widget's
 * alphaAnimator holds it, and each change cancels and clears it before starting a new one. A
 * container that isn't VISIBLE gets its alpha set at once, because an animation there would not be
 * seen.
 */
package app.ui;

import android.view.ViewPropertyAnimator;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.adapter.widget.LiveInfoContainerWidget;
import com.ss.android.ugc.aweme.feed.model.live.FypRecommendInfo;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

public final class LiveInfoAlphaObserver<T> implements Observer {
    public final LiveInfoContainerWidget widget;

    public LiveInfoAlphaObserver(LiveInfoContainerWidget containerWidget) {
        this.widget = containerWidget;
    }

    // Positive values fade the container out, others fade it back in; -1 or a hidden view skips the animation.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        PreviewLiveContextData feedItemState = this.widget.getFeedItemState();
        if (feedItemState != null) {
            LiveRoomStruct liveRoomStruct = feedItemState.roomStruct;
            if (liveRoomStruct != null) {
                FypRecommendInfo recommendInfo = liveRoomStruct.getEcommerceFypRecommendInfo();
                // Any missing feed item state, room struct or recommend info, or any display style
                // other than 2, makes the change a no-op, and the current alpha stays as it is.
                if (recommendInfo != null && 2 == recommendInfo.getDisplayStyle()) {
                    if (num.intValue() > 0) {
                        ViewPropertyAnimator viewPropertyAnimator = this.widget.alphaAnimator;
                        if (viewPropertyAnimator != null) {
                            viewPropertyAnimator.cancel();
                        }
                        // Clearing the field before a new animation is chosen means no stale
                        // animator is cancelled later when the new branch decides not to animate.
                        this.widget.alphaAnimator = null;
                        boolean z = false;
                        // getVisibility() == 0 means View.VISIBLE; the flag separates on-screen
                        // containers, which animate, from hidden ones, which are set directly.
                        if (this.widget.getContainerView().getVisibility() == 0) {
                            z = true;
                        }
                        if (!z) {
                            // A hidden container goes straight to alpha 0, so it won't flash at
                            // full opacity when it becomes visible.
                            ViewUtils5.setViewAlpha(this.widget.getContainerView(), 0.0f);
                        } else if (this.widget.getContainerView().getAlpha() != 0.0f) {
                            LiveInfoContainerWidget target = this.widget;
                            // Fades to transparent over 200 ms, unless alpha is already 0.
                            // Example: a value of 3 while visible at alpha 1 starts this fade and
                            // stores the animator.
                            ViewPropertyAnimator duration = target.getContainerView().animate().alpha(0.0f).setDuration(200L);
                            duration.start();
                            target.alphaAnimator = duration;
                        }
                    } else {
                        ViewPropertyAnimator viewPropertyAnimator2 = this.widget.alphaAnimator;
                        if (viewPropertyAnimator2 != null) {
                            viewPropertyAnimator2.cancel();
                        }
                        this.widget.alphaAnimator = null;
                        // -1 forces an immediate alpha of 1 without animation, for example to
                        // restore the container at once; a hidden container is restored the same
                        // way. Other values of 0 or below on a visible container fade back in over
                        // 200 ms.
                        if (-1 == num.intValue() || this.widget.getContainerView().getVisibility() != 0) {
                            ViewUtils5.setViewAlpha(this.widget.getContainerView(), 1.0f);
                        } else if (this.widget.getContainerView().getAlpha() != 1.0f) {
                            LiveInfoContainerWidget target2 = this.widget;
                            ViewPropertyAnimator duration2 = target2.getContainerView().animate().alpha(1.0f).setDuration(200L);
                            duration2.start();
                            target2.alphaAnimator = duration2;
                        }
                    }
                }
            }
        }
    }
}
