/*
 * Drives the follow-guide animation on a LiveRoomUserInfoWidget (type 0) and reports the end of a
 * ProfileGuideAnimator animation (type 1). For type 0 the start marks the new-style guide visible
 * in the data channel and records a "_1" source for styles 6, 7 and 8. It also takes the widget's
 * hide runnable and every delayed runnable off its handler and tells the avoid-conflict service
 * the follow guide is active. The end undoes this: it clears visibility, records a "_2" source
 * unless the user is followed, posts the runnables again, closes the bubble, may hide the guide
 * and releases the conflict state. The start and end handlers share the widget's handler,
 * hideRunnable and delayedRunnables map.
 */
package app.anim;

import app.ui.AvoidConflictState;
import app.ui.DefaultTransition;
import app.ui.DismissReason;
import app.ui.GuideBubble;
import app.ui.GuideInfo;
import app.ui.LiveUserInfoGuide;
import app.ui.NotifyBusiness;
import app.ui.ProfileGuideAnimator;
import app.ui.ServiceLocator26;
import app.ui.TransitionManagerHelper;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService;
import com.bytedance.android.livesdk.dataChannel.FollowGuideNewStyleVisibility;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Shared animator listener; {@link #type} selects the owner the callbacks act on.
 */
public class FollowGuideAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Fixed per instance; selects which owner type the callbacks cast to.
     */
    public final int type;
    /**
     * Must be a LiveRoomUserInfoWidget for type 0 and a ProfileGuideAnimator for type 1, otherwise
     * the casts in the handlers throw ClassCastException.
     */
    public Object owner;
    /**
     * For type 0, styles 6 (shake), 7 (expand) and 8 (expand all) pick the source string; for type
     * 1 it is passed to onAnimationFinished.
     */
    public int style;

    public FollowGuideAnimatorListener(Object owner, int style, int type) {
        super();
        this.type = type;
        this.owner = owner;
        this.style = style;
    }

    public static final void onFollowGuideEnd(FollowGuideAnimatorListener listener, Animator animator) {
        DataChannel dataChannel = ((LiveRoomUserInfoWidget) listener.owner).dataChannel;
        // With no data channel the visibility flag is skipped, but the rest of the teardown still
        // runs.
        if (dataChannel != null) {
            dataChannel.put(FollowGuideNewStyleVisibility.class, Boolean.FALSE);
        }
        LiveRoomUserInfoWidget widget = (LiveRoomUserInfoWidget) listener.owner;
        // The source changes only while the user is not followed. A style outside 6 to 8 leaves
        // whatever value was there, for example the "_1" string written at start.
        if (!widget.isFollowed) {
            int style = listener.style;
            if (style != 6) {
                if (style != 7) {
                    if (style == 8) {
                        widget.followGuideSource = "follow_guide_expand_all_2";
                    }
                } else {
                    widget.followGuideSource = "follow_guide_expand_2";
                }
            } else {
                widget.followGuideSource = "follow_guide_shake_2";
            }
        }
        // The hide runnable, removed when the animation started, runs 5000 ms after the end.
        ViewUtils5.postDelayed(5000L, widget.handler, widget.hideRunnable);
        // Re-post every pending runnable with its stored delay
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) ((LiveRoomUserInfoWidget) listener.owner).delayedRunnables).entrySet()) {
            // Each map key is the Runnable and each value its delay; every entry is posted again
            // on the widget's handler.
            BPEAHandler handler = ((LiveRoomUserInfoWidget) listener.owner).handler;
            Runnable key = (Runnable) entry.getKey();
            ViewUtils5.postDelayed((Long) entry.getValue(), handler, key);
        }
        GuideBubble bubble = ((LiveRoomUserInfoWidget) listener.owner).guideBubble;
        // The bubble is hidden before it is released, and only when one exists.
        if (bubble != null) {
            bubble.hide();
            ((LiveRoomUserInfoWidget) listener.owner).guideBubble.release();
        }
        // Begins the transition before hideGuide runs, so the view changes that follow are made
        // after the transition has started.
        TransitionManagerHelper.beginDelayedTransition(((LiveRoomUserInfoWidget) listener.owner).rootView, new DefaultTransition());
        LiveRoomUserInfoWidget current = (LiveRoomUserInfoWidget) listener.owner;
        // The guide is dismissed with AUTO_TIMEOUT and the callback cleared only when no other
        // guide is pending.
        if (current.pendingGuide == null) {
            LiveUserInfoGuide guide = LiveUserInfoGuide.INSTANCE;
            DataChannel currentChannel = current.dataChannel;
            GuideInfo info = current.guideInfo;
            DismissReason reason = DismissReason.AUTO_TIMEOUT;
            // Has no effect beyond throwing if INSTANCE were null.
            guide.getClass();
            // 112 is the default-argument mask for the two trailing nulls
            LiveUserInfoGuide.hideGuide(guide, currentChannel, current, info, reason, null, null, 112);
            ((LiveRoomUserInfoWidget) listener.owner).guideCallback = null;
        }
        // Reports the follow guide inactive, balancing the active state sent at start.
        ServiceLocator26.get(IBusinessAvoidConflictNotifyService.class)
                .notifyBusinessState(((LiveRoomUserInfoWidget) listener.owner).dataChannel, NotifyBusiness.FOLLOW_GUIDE, new AvoidConflictState(false, null));
    }

    /**
     * Type 1 runs the adapter's end first, then hands the style to the owner.
     */
    public static final void onProfileGuideEnd(FollowGuideAnimatorListener listener, Animator animator) {
        listener.superOnAnimationEnd(animator);
        ((ProfileGuideAnimator) listener.owner).onAnimationFinished(listener.style);
    }

    public static final void onFollowGuideStart(FollowGuideAnimatorListener listener, Animator animator) {
        DataChannel dataChannel = ((LiveRoomUserInfoWidget) listener.owner).dataChannel;
        if (dataChannel != null) {
            dataChannel.put(FollowGuideNewStyleVisibility.class, Boolean.TRUE);
        }
        // Same style-to-source mapping as at end, with the "_1" suffix.
        int style = listener.style;
        if (style != 6) {
            if (style != 7) {
                if (style == 8) {
                    ((LiveRoomUserInfoWidget) listener.owner).followGuideSource = "follow_guide_expand_all_1";
                }
            } else {
                ((LiveRoomUserInfoWidget) listener.owner).followGuideSource = "follow_guide_expand_1";
            }
        } else {
            ((LiveRoomUserInfoWidget) listener.owner).followGuideSource = "follow_guide_shake_1";
        }
        LiveRoomUserInfoWidget widget = (LiveRoomUserInfoWidget) listener.owner;
        // Removes the hide runnable and every delayed runnable so none fires while the animation
        // plays; the end handler posts them all again.
        widget.handler.removeCallbacks(widget.hideRunnable);
        for (Runnable runnable : (Set<Runnable>) ((HashMap) ((LiveRoomUserInfoWidget) listener.owner).delayedRunnables).keySet()) {
            ((LiveRoomUserInfoWidget) listener.owner).handler.removeCallbacks(runnable);
        }
        ServiceLocator26.get(IBusinessAvoidConflictNotifyService.class)
                .notifyBusinessState(((LiveRoomUserInfoWidget) listener.owner).dataChannel, NotifyBusiness.FOLLOW_GUIDE, new AvoidConflictState(true, null));
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only types 0 and 1 have end handlers; any other value uses the adapter default.
        switch (type) {
            case 0:
                onFollowGuideEnd(this, animator);
                return;
            case 1:
                onProfileGuideEnd(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only type 0 has a start action.
        if (type != 0) {
            super.onAnimationStart(animator);
            return;
        }
        onFollowGuideStart(this, animator);
    }

    /**
     * Lets the static helper call the adapter's onAnimationEnd on this instance.
     */
    private void superOnAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
